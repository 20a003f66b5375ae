/*
 * UI command queued once the server confirms a reset. It enqueues a HeroDataChangeEvent and posts
 * EventType.SpendMojo so that listeners can react to the spent mojo. The handler field is not
 * read.
 */
package com.brarotra.fantasyland.hero.ability;

import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.UICommandEvent;

class ResetDoneTask extends UICommandEvent
{

	final ResetResponseHandler handler;

	ResetDoneTask(ResetResponseHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public void run()
	{
		EventManager.instance.enqueue(new HeroDataChangeEvent());
		EventManager.instance.post(EventType.SpendMojo);
	}
}
