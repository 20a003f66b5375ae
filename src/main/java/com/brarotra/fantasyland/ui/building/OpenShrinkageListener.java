/*
 * Posts an OpenShrinkageBuildings event to the event manager's listeners, then re-enables the
 * panel's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class OpenShrinkageListener implements DragCallback
{
	final CityPanel owner;
	OpenShrinkageListener(CityPanel cityPanel) { owner = cityPanel; }

	@Override
	public void onEvent(UiEvent uiEvent) {
		EventManager.instance.post(EventType.OpenShrinkageBuildings);
		owner.buttonList.enableAll();
	}
}
