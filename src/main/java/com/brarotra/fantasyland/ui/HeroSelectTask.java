/*
 * Handed to the upgrade dialog; run only enqueues a HeroSelectEvent, so the slot refresh happens
 * when EventManager processes it.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.framework.events.EventManager;

class HeroSelectTask implements Runnable {

	final HeroPanel owner;
	private final int heroId;

	HeroSelectTask(HeroPanel owner, int heroId) {
		this.owner = owner;
		this.heroId = heroId;
	}

	@Override
	public void run() {
		EventManager.instance.enqueue(new HeroSelectEvent(this, heroId));
	}
}
