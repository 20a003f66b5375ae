/*
 * Callback for the confirm button. It posts a Confirm event for BuildingPlacement.handleEvent to
 * process and re-enables every button in the confirm button's ButtonGroup, doing nothing when the
 * button has no parent.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.framework.ui.buttons.ButtonGroup;

class ConfirmListener implements DragCallback
{
	final BuildingPlacement placement;
	
	ConfirmListener(BuildingPlacement placement)
	{
		this.placement = placement;
	}
	
	@Override
	public void onEvent(UiEvent uiEvent)
	{
		// A null parent means the button is not in a group yet, and the click is ignored.
		ButtonGroup group = (ButtonGroup) placement.confirmButton.getParent();
		if (group != null)
		{
			EventManager.instance.post(EventType.Confirm);
			group.enableAll();
		}
	}
}
