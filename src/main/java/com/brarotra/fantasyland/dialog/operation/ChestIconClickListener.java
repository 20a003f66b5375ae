package com.brarotra.fantasyland.dialog.operation;

import android.view.View;

/**
 * Shows the rewards of slot 0 as a toast.
 */
class ChestIconClickListener implements View.OnClickListener
{
	final BackRewardDialog dialog;
	
	ChestIconClickListener(BackRewardDialog dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v)
	{
		dialog.showSlotRewards(0);
	}
}
