/*
 * On a confirmed exit, queues EnableInputEvent to set the scene's dealing flag through
 * EventManager, then stops the gamble in GambleManager.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.framework.events.EventManager;

class ExitConfirmedRunnable implements Runnable
{
	final ConfirmExitRunnable owner;
	ExitConfirmedRunnable(ConfirmExitRunnable value)
	{
		owner = value;
	}

	@Override
	public void run()
	{
		EventManager.instance.enqueue(new EnableInputEvent(this));
		GambleManager.INSTANCE.stopGamble();
	}
}
