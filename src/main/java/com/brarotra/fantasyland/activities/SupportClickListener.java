/*
 * Routes the support button. When a non-empty server URL is configured it calls
 * SettingActivity.openServerPage; when the URL is null or empty it falls back to
 * sendFeedbackEmail.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.configs.ConfigManager;

class SupportClickListener implements View.OnClickListener {

	final SettingActivity activity;
	
	SupportClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		String serverUrl = ConfigManager.instance.getServerUrl();
		if (serverUrl != null && serverUrl.length() >= 1)
			SettingActivity.openServerPage();
		else
			SettingActivity.sendFeedbackEmail();
	}
}
