/*
 * Turns a release on the fight scene's cancel button into a Cancel event on the shared
 * EventManager, then re-enables every button in the fight UI's group.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CancelButtonListener implements DragCallback {

	final FightingUI ui;

	CancelButtonListener(FightingUI ui) {
		this.ui = ui;
	}

	@Override
	public void onEvent(UiEvent event) {
		EventManager.instance.post(EventType.Cancel);
		ui.buttons.enableAll();
	}
}
