package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

/**
 * Shows the rewards of slot 2 as a toast.
 */
class InfoIconClickListener implements View.OnClickListener
{
	final BackRewardDialog dialog;
	
	InfoIconClickListener(BackRewardDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v)
	{
		dialog.showSlotRewards(2);
	}
}
