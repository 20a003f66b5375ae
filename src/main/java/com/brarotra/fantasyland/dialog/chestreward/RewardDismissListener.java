/*
 * When the reward dialog closes, replays its first resource reward as an event, skipping the call
 * when no rewards were loaded.
 */
package com.brarotra.fantasyland.dialog.chestreward;

import android.content.DialogInterface;

class RewardDismissListener implements DialogInterface.OnDismissListener
{
	final ChestRewardDialog dialog;

	RewardDismissListener(ChestRewardDialog owner)
	{
		dialog = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialogInterface)
	{
		if (dialog.rewards != null)
		{
			dialog.replayResourceReward();
		}
	}
}
