/*
 * Cancel button callback. It posts a Cancel event to the event manager and then re-enables every
 * button in the shared set.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class AllianceCancelListener implements DragCallback
{
	final AllianceButtons buttons;

	AllianceCancelListener(AllianceButtons buttons)
	{
		this.buttons = buttons;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		EventManager.instance.post(EventType.Cancel);
		buttons.buttons.enableAll();
	}
}
