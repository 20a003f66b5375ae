/*
 * Release callback wired to CityPanel's confirm button. It posts EventType.Cancel to the global
 * event manager, then re-enables all of the panel's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CityCancelHandler implements DragCallback
{
	final CityPanel parent;
	
	CityCancelHandler(CityPanel parent)
	{
		this.parent = parent;
	}

	@Override
	public void onEvent(UiEvent p_event)
	{
		EventManager.instance.post(EventType.Cancel);
		parent.buttonList.enableAll();
	}
}
