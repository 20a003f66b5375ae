/*
 * Callback for the cancel button. It posts a Cancel event and re-enables every button in the
 * group, but only when the placement's confirm button has a parent ButtonGroup.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.framework.ui.buttons.ButtonGroup;

class CancelListener implements DragCallback
{
	final BuildingPlacement placement;
	
	CancelListener(BuildingPlacement placement)
	{
		this.placement = placement;
	}
	
	@Override
	public void onEvent(UiEvent uiEvent)
	{
		// The confirm button's parent is used here, so nothing happens until that button has been
		// added to a group.
		ButtonGroup group = (ButtonGroup) placement.confirmButton.getParent();
		if (group != null)
		{
			EventManager.instance.post(EventType.Cancel);
			group.enableAll();
		}
	}
}
