package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

/**
 * Switches the reward dialog to layout 0.
 */
class LayoutOption0ClickListener implements View.OnClickListener
{
	final BackRewardDialog dialog;
	
	LayoutOption0ClickListener(BackRewardDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.initLayout(0);
	}
}
