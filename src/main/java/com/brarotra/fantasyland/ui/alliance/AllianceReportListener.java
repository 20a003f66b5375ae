/*
 * Posts dialog 360 through HandlerActivity when the drag event fires, ignoring the event, then
 * calls enableAll on the owning AllianceButtons' button group.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Opens the battle report dialog (360).
 */
class AllianceReportListener implements DragCallback
{
	final AllianceButtons buttons;

	AllianceReportListener(AllianceButtons buttons)
	{
		this.buttons = buttons;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		HandlerActivity.postDialog(360);
		buttons.buttons.enableAll();
	}
}
