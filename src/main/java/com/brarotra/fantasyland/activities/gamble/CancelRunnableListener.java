/*
 * Runs the runnable supplied by BattleResultDialog when the dialog is cancelled. Because of the
 * null check, the listener can safely carry no action.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.DialogInterface;

class CancelRunnableListener implements DialogInterface.OnCancelListener
{
	final BattleResultDialog owner;
	private final Runnable cancelAction;

	CancelRunnableListener(BattleResultDialog owner, Runnable cancelAction)
	{
		this.owner = owner;
		this.cancelAction = cancelAction;
	}

	@Override
	public void onCancel(DialogInterface dialog)
	{
		if (cancelAction != null)
			cancelAction.run();
	}
}
