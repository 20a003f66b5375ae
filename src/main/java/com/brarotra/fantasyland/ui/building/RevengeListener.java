/*
 * Handles the revenge button. It posts dialog 312, stops the revenge button's actions, such as its
 * bounce, and re-enables the screen's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class RevengeListener implements DragCallback {
	final ReturnMenuScreen owner;
	RevengeListener(ReturnMenuScreen returnMenuScreen) { owner = returnMenuScreen; }

	@Override
	public void onEvent(UiEvent uiEvent) {
		HandlerActivity.postDialog(312);
		owner.revengeButton.stopActions();
		owner.buttonList.enableAll();
	}
}
