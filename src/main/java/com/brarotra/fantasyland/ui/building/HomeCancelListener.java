package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Posts a Cancel event from the home button. The visited player's first city is made current
 * first, so the visiting scene the side city returns to (SideCityListener's parent scene) shows it.
 */
class HomeCancelListener implements DragCallback
{
	final ReturnMenuScreen owner;
	HomeCancelListener(ReturnMenuScreen returnMenuScreen) { owner = returnMenuScreen; }

	@Override
	public void onEvent(UiEvent uiEvent) {
		DataManager.instance.getGameData().switchCity(0);
		EventManager.instance.post(EventType.Cancel);
		owner.buttonList.enableAll();
	}
}
