/*
 * Calls ConfigManager.instance.setImOnScreen(false) on click, so the off choice of the imConfig
 * radio group in settings writes straight to the shared config.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.configs.ConfigManager;

class ImConfigOffListener implements View.OnClickListener {
	final SettingActivity activity;
	
	ImConfigOffListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		ConfigManager.instance.setImOnScreen(false);
	}
}
