package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.configs.ConfigManager;

/**
 * Turns notifications off in the stored settings.
 */
class NotifyOffListener implements View.OnClickListener {

	final SettingActivity activity;
	
	NotifyOffListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ConfigManager.instance.setNotify(false);
	}
}
