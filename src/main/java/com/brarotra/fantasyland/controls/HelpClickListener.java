/*
 * Opens the dialog with id 430 on the currently active HandlerActivity when clicked.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class HelpClickListener implements View.OnClickListener
{
	final MainmenuView menu;

	HelpClickListener(MainmenuView view)
	{
		menu = view;
	}

	@Override
	public void onClick(View v)
	{
		HandlerActivity.getActiveActivity().showDialog(430);
	}
}
