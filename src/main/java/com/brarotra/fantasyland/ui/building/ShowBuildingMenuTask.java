package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.UICommandEvent;

/**
 * Shows the building menu and adds it to the screen, but only while a building is being moved.
 */
class ShowBuildingMenuTask extends UICommandEvent
{
	final CityScreen owner;
	ShowBuildingMenuTask(CityScreen cityScreen) { owner = cityScreen; }

	@Override
	public void run()
	{
		if (owner.placingBuilding)
		{
			owner.buildingMenu.show();
			owner.addChild(owner.buildingMenu);
		}
	}
}
