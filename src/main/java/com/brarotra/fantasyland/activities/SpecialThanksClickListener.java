/*
 * On click, shows a message built from the special_thanks and special_thanks_content string
 * resources through ErrorDialogs.showTwoResMessages.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class SpecialThanksClickListener implements View.OnClickListener {

	final SettingActivity activity;
	
	SpecialThanksClickListener(SettingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		ErrorDialogs.showTwoResMessages(R.string.special_thanks, R.string.special_thanks_content);
	}
}
