/*
 * A queued command that, when run, refreshes the owner panel's slot holding the carried id.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.framework.events.UICommandEvent;

class HeroSelectEvent extends UICommandEvent {

	final HeroSelectTask task;
	private final int heroId;

	HeroSelectEvent(HeroSelectTask task, int heroId) {
		this.task = task;
		this.heroId = heroId;
	}

	@Override
	public void run() {
		task.owner.updateSlot(heroId);
	}
}
