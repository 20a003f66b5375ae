/*
 * When the task dialog closes, tells its reward layout to fire the reward events for the rewards
 * it shows.
 */
package com.brarotra.fantasyland.dialog.task;

import android.content.DialogInterface;

class TaskConDismissListener implements DialogInterface.OnDismissListener
{
	final TaskConDialog dialog;
	
	TaskConDismissListener(TaskConDialog dialog)
	{
		this.dialog = dialog;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog)
	{
		this.dialog.rewardLayout.fireRewardEvents();
	}
}
