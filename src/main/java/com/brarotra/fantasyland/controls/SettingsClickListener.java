/*
 * Opens SettingActivity through HandlerActivity when clicked; the stored menu view is only kept as
 * a reference.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.SettingActivity;

class SettingsClickListener implements View.OnClickListener
{
	final MainmenuView menu;

	SettingsClickListener(MainmenuView view)
	{
		menu = view;
	}

	@Override
	public void onClick(View v)
	{
		HandlerActivity.startActivityOfClass(SettingActivity.class);
	}
}
