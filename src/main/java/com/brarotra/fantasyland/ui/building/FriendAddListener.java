package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Asks the game manager to open the visited player's friend detail.
 */
class FriendAddListener implements DragCallback
{
	final ReturnMenuScreen owner;
	FriendAddListener(ReturnMenuScreen returnMenuScreen) { owner = returnMenuScreen; }

	@Override
	public void onEvent(UiEvent uiEvent) {
		GameManager.instance.openFriendDetail();
		owner.buttonList.enableAll();
	}
}
