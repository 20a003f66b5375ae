/*
 * UI command that calls the scene's onWaitTarget when the event queue runs it.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.events.UICommandEvent;

class StartRoundEvent extends UICommandEvent
{
	final GambleScene owner;
	StartRoundEvent(GambleScene value)
	{
		super();
		owner = value;
	}

	@Override
	public void run()
	{
		owner.onWaitTarget();
	}
}
