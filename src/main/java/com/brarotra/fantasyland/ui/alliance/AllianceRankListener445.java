package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Opens dialog 445, matching the number in the class name.
 */
class AllianceRankListener445 implements DragCallback
{
	final AllianceButtons buttons;

	AllianceRankListener445(AllianceButtons buttons)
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
