/*
 * Queues the delayed sprite release whenever the level-up dialog is dismissed, alongside the
 * release queued from onStop.
 */
package com.brarotra.fantasyland.dialog;

import android.content.DialogInterface;

class LevelUpDismissListener implements DialogInterface.OnDismissListener
{
	final LevelUpDialog2 owner;

	LevelUpDismissListener(LevelUpDialog2 owner)
	{
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog)
	{
	    owner.scheduleRelease();
	}
}
