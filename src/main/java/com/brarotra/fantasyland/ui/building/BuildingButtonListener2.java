/*
 * Handles a drag event by posting a start request for BuildingActivity through HandlerActivity,
 * then calling enableAll on the button group of the AltarPanel passed at construction.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.buildings.BuildingActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class BuildingButtonListener2 implements DragCallback
{
	final AltarPanel menu;
	
	BuildingButtonListener2(AltarPanel menu)
	{
		this.menu = menu;
	}
	
	@Override
	public void onEvent(UiEvent event) {
		HandlerActivity.postStartActivityOfClass(BuildingActivity.class);
		menu.buttons.enableAll();
	}
}
