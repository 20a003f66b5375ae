/*
 * Release callback wired to CityPanel's upCity button. It posts EventType.DragCity to the global
 * event manager, then re-enables all of the panel's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CityDragHandler implements DragCallback
{
	final CityPanel parent;
	
	CityDragHandler(CityPanel parent)
	{
		this.parent = parent;
	}

	@Override
	public void onEvent(UiEvent p_event)
	{
		EventManager.instance.post(EventType.DragCity);
		parent.buttonList.enableAll();
	}
}
