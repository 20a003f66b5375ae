/*
 * On a drag event, opens the AltarPanel's tab for its current altarStatus and re-enables all of
 * the panel's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class LeaveButtonListener implements DragCallback
{
	final AltarPanel menu;
	
	LeaveButtonListener(AltarPanel menu)
	{
		this.menu = menu;
	}
	
	@Override
	public void onEvent(UiEvent event)
	{
		menu.openTabFor(menu.altarStatus);
		menu.buttons.enableAll();
	}
}
