/*
 * Each release of its owner ReplayButton steps the replay speed once, then re-enables the button
 * group the owner holds.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ReplayButtonListener implements DragCallback {

	final ReplayButton owner;

	ReplayButtonListener(ReplayButton owner) {
		this.owner = owner;
	}

	@Override
	public void onEvent(UiEvent event) {
		owner.advanceFrame();
		owner.button.enableAll();
	}
}
