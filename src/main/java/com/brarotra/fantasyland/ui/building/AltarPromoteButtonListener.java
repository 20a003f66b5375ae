/*
 * On a drag event, posts dialog 340 through HandlerActivity, then re-enables all buttons of the
 * owning AltarPanel.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class AltarPromoteButtonListener implements DragCallback
{
	final AltarPanel menu;
	
	AltarPromoteButtonListener(AltarPanel menu)
	{
		this.menu = menu;
	}
	
	@Override
	public void onEvent(UiEvent event)
	{
		HandlerActivity.postDialog(340);
		menu.buttons.enableAll();
	}
}
