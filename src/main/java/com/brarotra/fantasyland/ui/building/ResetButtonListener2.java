/*
 * On a drag event, resets the shared DataManager's selected index to 0, then re-enables all
 * buttons of the owning AltarPanel.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ResetButtonListener2 implements DragCallback
{
	final AltarPanel menu;
	
	ResetButtonListener2(AltarPanel menu)
	{
		this.menu = menu;
	}
	
	@Override
	public void onEvent(UiEvent event) {
		DataManager.instance.setSelectedIndex(0);
		menu.buttons.enableAll();
	}
}
