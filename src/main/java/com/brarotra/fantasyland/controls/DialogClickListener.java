/*
 * Opens the dialog with id 377 on the currently active HandlerActivity when clicked; the stored
 * menu view is not used.
 */
package com.brarotra.fantasyland.controls;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class DialogClickListener implements View.OnClickListener
{
	final MainmenuView menu;

	DialogClickListener(MainmenuView view)
	{
		menu = view;
	}
	
	@Override
	public void onClick(View v)
	{
		HandlerActivity.getActiveActivity().showDialog(377);
	}
}
