/*
 * Handles the chest button. It posts dialog 306, stops the chest button's actions, such as the
 * bounce ButtonRow gave it, and re-enables the screen's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ChestListener implements DragCallback
{
	final ReturnMenuScreen owner;
	ChestListener(ReturnMenuScreen returnMenuScreen) { owner = returnMenuScreen; }

	@Override
	public void onEvent(UiEvent uiEvent) {
		HandlerActivity.postDialog(306);
		owner.chestButton.stopActions();
		owner.buttonList.enableAll();
	}
}
