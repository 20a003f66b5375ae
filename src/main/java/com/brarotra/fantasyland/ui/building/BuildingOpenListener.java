/*
 * Handles CityMenu's build button. It asks HandlerActivity to start the building activity, then
 * turns the menu's buttons back on.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.buildings.BuildingActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class BuildingOpenListener implements DragCallback
{
	final CityMenu owner;
	BuildingOpenListener(CityMenu cityMenu) { owner = cityMenu; }

	@Override
	public void onEvent(UiEvent uiEvent)
	{
		HandlerActivity.postStartActivityOfClass(BuildingActivity.class);
		owner.buttons.enableAll();
	}
}
