/*
 * On a drag event, posts dialog 445 through HandlerActivity, then calls enableAll on the owner's
 * button group; the event itself is never read.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Opens the member-state dialog (445).
 */
class AllianceMemberStateListener implements DragCallback
{
	final AllianceButtons buttons;

	AllianceMemberStateListener(AllianceButtons buttons)
	{
		this.buttons = buttons;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		HandlerActivity.postDialog(445);
		buttons.buttons.enableAll();
	}
}
