/*
 * Building callback that removes the building's sprite from the city screen and then, only while
 * the game is in city-building mode and the building has data, calls one hook chosen by the
 * building's status.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.ui.building.CityScreen;

class BuildingStatusListener implements BuildingCallback {
	private final CityScreen panel;

	BuildingStatusListener(CityScreen panel) {
		this.panel = panel;
	}

	@Override
	public void onBuilding(BuildingItem buildingItem)
	{
		this.panel.removeItemSprite(buildingItem);

		if ((GameManager.instance.isCityBuilding()) && (buildingItem.buildingData != null))
			switch (buildingItem.buildingData.getStatus()) {
			case Idle:
				buildingItem.onDetach();
				break;
			case Producing:
				buildingItem.onUpgradeFinished();
				break;
			case Harvest:
				buildingItem.onHelpRequested();
				break;
			case Upgrading:
				buildingItem.onBuildStart();
				break;
			case Burning:
				buildingItem.onStart();
				break;
			case HelpHarvested:
				buildingItem.onHelped();
				break;
			case Upgraded:
				buildingItem.onUpgraded();
				break;
			default:
				break;
			}
	}
}
