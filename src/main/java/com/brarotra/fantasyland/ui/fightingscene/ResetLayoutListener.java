/*
 * On a drag event, posts dialog 320 through HandlerActivity and then refreshes the fighting UI.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ResetLayoutListener implements DragCallback
{
	final FightingUI ui;
	
	ResetLayoutListener(FightingUI ui)
	{
		this.ui = ui;
	}
	
	@Override
	public void onEvent(UiEvent event)
	{
		HandlerActivity.postDialog(320);
		ui.refresh();
	}
}
