package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.UICommandEvent;

/**
 * Dismisses and removes the building menu, but only while a building is being placed.
 */
class RemoveSecondPanelTask extends UICommandEvent
{
	final CityScreen owner;
	RemoveSecondPanelTask(CityScreen cityScreen) { owner = cityScreen; }

	@Override
	public void run()
	{
		if (owner.placingBuilding)
		{
			owner.buildingMenu.dismiss();
			owner.removeComponent(owner.buildingMenu);
		}
	}
}
