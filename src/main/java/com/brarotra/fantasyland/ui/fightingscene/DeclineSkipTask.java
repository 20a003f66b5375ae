/*
 * This is the decline callback of the skip dialog; it queues a CancelSkipEvent on the shared event
 * manager instead of resuming directly.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.events.EventManager;

class DeclineSkipTask implements Runnable 
{
	final SkipWarListener owner; 
	
	DeclineSkipTask(SkipWarListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		EventManager.instance.enqueue(new CancelSkipEvent(this));
	}
}
