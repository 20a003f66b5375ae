/*
 * Record button callback. It posts a fixed dialog id through the activity handler and then
 * re-enables every button in the shared set.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class AllianceRecordListener implements DragCallback
{
	final AllianceButtons buttons;

	AllianceRecordListener(AllianceButtons buttons)
	{
		this.buttons = buttons;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		HandlerActivity.postDialog(366);
		buttons.buttons.enableAll();
	}
}
