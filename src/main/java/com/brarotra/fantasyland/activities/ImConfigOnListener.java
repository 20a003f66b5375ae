/*
 * Calls ConfigManager.instance.setImOnScreen(true) on click, so the on choice of the imConfig
 * radio group in settings writes straight to the shared config.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.configs.ConfigManager;

class ImConfigOnListener implements View.OnClickListener {

	final SettingActivity activity;
	
	ImConfigOnListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ConfigManager.instance.setImOnScreen(true);
	}
}
