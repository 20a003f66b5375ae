/*
 * Posts a Cancel event through the shared event manager each time the cancel button reports a
 * release.
 */
package com.brarotra.fantasyland.ui.adventure;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CancelClickListener implements DragCallback {

	final AdventureMapPanel owner;

	CancelClickListener(AdventureMapPanel owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(UiEvent event) {
		EventManager.instance.post(EventType.Cancel);
	}

}
