/*
 * UI command queued after a fix-all reply that, when run, asks the owning handler's altar to try a
 * speed-up.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.events.UICommandEvent;

class AltarSpeedUpEvent extends UICommandEvent {
	final FixAllResponseHandler owner;

	AltarSpeedUpEvent(FixAllResponseHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.altar.trySpeedUp();
	}
}
