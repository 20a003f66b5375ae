/*
 * Runs the train dialog's dismissAction, when one was taken in onStart, each time the dialog is
 * dismissed, including the early dismiss for a missing record.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.DialogInterface;

class TrainDialogDismissListener implements DialogInterface.OnDismissListener
{
	final ArenaTrainDialog trainDialog;
	
	TrainDialogDismissListener(ArenaTrainDialog arenaTrainDialog)
	{
		trainDialog = arenaTrainDialog;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
		if (trainDialog.dismissAction != null)
			trainDialog.dismissAction.run();
	}
}
