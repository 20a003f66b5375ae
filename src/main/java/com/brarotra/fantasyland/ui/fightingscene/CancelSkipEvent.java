/*
 * Runs when the player declines the skip prompt, unpausing the war that the skip listener paused
 * and redrawing the fighting UI.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.events.UICommandEvent;

class CancelSkipEvent extends UICommandEvent 
{
	final DeclineSkipTask owner;
	
	CancelSkipEvent(DeclineSkipTask owner) 
	{
		this.owner = owner;
	}

	@Override
	public void run() 
	{
		owner.owner.ui.warManager.setPaused(false);
		owner.owner.ui.refresh();
	}
}
