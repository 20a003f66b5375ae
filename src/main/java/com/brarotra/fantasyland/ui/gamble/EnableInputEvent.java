/*
 * Queued UI command that reaches the scene through two owner links and sets its dealing flag to
 * true.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.events.UICommandEvent;

class EnableInputEvent extends UICommandEvent
{
	final ExitConfirmedRunnable owner;
	EnableInputEvent(ExitConfirmedRunnable value)
	{
		super();
		owner = value;
	}

	@Override
	public void run()
	{
		owner.owner.owner.dealing = true;
	}
}
