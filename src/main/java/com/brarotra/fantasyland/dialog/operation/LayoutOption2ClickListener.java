package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

/**
 * Switches the reward dialog to layout 2.
 */
class LayoutOption2ClickListener implements View.OnClickListener
{
	final BackRewardDialog dialog;
	
	LayoutOption2ClickListener(BackRewardDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.initLayout(2);
	}
}
