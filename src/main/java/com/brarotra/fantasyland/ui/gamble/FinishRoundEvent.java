/*
 * UI command that calls the scene's onDealCards when the event queue runs it.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.events.UICommandEvent;

class FinishRoundEvent extends UICommandEvent
{
	final GambleScene owner;
	FinishRoundEvent(GambleScene value)
	{
		owner = value;
	}

	@Override
	public void run()
	{
		owner.onDealCards();
	}
}
