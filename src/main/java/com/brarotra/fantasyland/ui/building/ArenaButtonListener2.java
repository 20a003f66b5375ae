/*
 * Reacts to a drag event by asking HandlerActivity to start ArenaActivity, then re-enables all
 * buttons of the AltarPanel it was constructed with.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ArenaButtonListener2 implements DragCallback
{
	final AltarPanel menu;
	
	ArenaButtonListener2(AltarPanel menu)
	{
		this.menu = menu;
	}
	
	@Override
	public void onEvent(UiEvent event) {
		HandlerActivity.postStartActivityOfClass(ArenaActivity.class);
		menu.buttons.enableAll();
	}
}
