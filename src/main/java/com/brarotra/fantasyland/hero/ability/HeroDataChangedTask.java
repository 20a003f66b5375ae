/*
 * UI command queued after an ability update succeeds; when it runs, it enqueues a plain
 * HeroDataChangeEvent. run() does not read the stored response handler.
 */
package com.brarotra.fantasyland.hero.ability;

import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;

class HeroDataChangedTask extends UICommandEvent
{

	final ConfirmResponseHandler responseHandler;

	HeroDataChangedTask(ConfirmResponseHandler responseHandler)
	{
		this.responseHandler = responseHandler;
	}

	@Override
	public void run()
	{
		EventManager.instance.enqueue(new HeroDataChangeEvent());
	}
}
