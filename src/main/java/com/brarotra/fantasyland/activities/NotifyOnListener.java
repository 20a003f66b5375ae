package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.configs.ConfigManager;

/**
 * Turns notifications on in the stored settings.
 */
class NotifyOnListener implements View.OnClickListener {

	final SettingActivity activity;
	
	NotifyOnListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ConfigManager.instance.setNotify(true);
	}
}
