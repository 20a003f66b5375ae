package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Posts a Cancel event from the home button.
 */
class HomeCancelListener implements DragCallback
{
	final ReturnMenuScreen owner;
	HomeCancelListener(ReturnMenuScreen returnMenuScreen) { owner = returnMenuScreen; }

	@Override
	public void onEvent(UiEvent uiEvent) {
		EventManager.instance.post(EventType.Cancel);
		owner.buttonList.enableAll();
	}
}
