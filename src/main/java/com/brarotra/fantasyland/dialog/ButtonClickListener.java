/*
 * Handles a MessageDialog button click by running its action, if any, and then always dismissing
 * the dialog.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class ButtonClickListener implements View.OnClickListener
{
	final MessageDialog owner;
	private final Runnable action;

	ButtonClickListener(MessageDialog owner, Runnable action)
	{
		this.owner = owner;
		this.action = action;
	}

	@Override
	public void onClick(View v)
	{
		if (action != null)
			action.run();
		owner.dismiss();
	}
}
