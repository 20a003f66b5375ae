/*
 * When run, posts the GambleExit event to EventManager, holding the GambleForceCloseDialogTask it
 * was built with.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class ExitGambleRunnable implements Runnable
{
	final GambleForceCloseDialogTask owner;
	ExitGambleRunnable(GambleForceCloseDialogTask value)
	{
		owner = value;
	}

	@Override
	public void run()
	{
		EventManager.instance.post(EventType.GambleExit);
	}
}
