/*
 * This is the confirm callback of the skip dialog; instead of skipping directly, it queues a
 * SkipWarEvent on the shared event manager.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.events.EventManager;

class ConfirmSkipTask implements Runnable
{
	final SkipWarListener owner;
	
	ConfirmSkipTask(SkipWarListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		EventManager.instance.enqueue(new SkipWarEvent(this));
	}
}
