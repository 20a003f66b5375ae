/*
 * Receives the outcome of a gamble request for GambleWarState. It hides and drops the state's
 * waiting dialog and detaches itself from GambleManager. It then either settles a success with
 * GambleEndTask, or shows the error text and returns through GameManager.onStart.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.data.gamble.OnResultListener;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.game.GameManager;

class GambleResultHandler implements OnResultListener
{
	final GambleWarState owner;

	GambleResultHandler(GambleWarState owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResult(boolean success, int errorCode)
	{
		if (owner.dialog != null)
		{
			owner.dialog.hideWaiting();
			// Nulled so the next showGambleDialog creates a fresh WaitingDialogManager instead of
			// reusing a hidden one.
			owner.dialog = null;
		}

		GambleManager.INSTANCE.setCallback(null);
		if (success)
			GambleManager.INSTANCE.settle(new GambleEndTask(this));
		else
		{
			ErrorDialogs.showText(GambleManager.INSTANCE.getErrorMessage(errorCode));
			GameManager.instance.onStart();
		}
	}
}
