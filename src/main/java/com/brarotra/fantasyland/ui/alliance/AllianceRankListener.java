package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Opens dialog 360.
 */
class AllianceRankListener implements DragCallback
{
	final AllianceButtons buttons;

	AllianceRankListener(AllianceButtons buttons)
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
