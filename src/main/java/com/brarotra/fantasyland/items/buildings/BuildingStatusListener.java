package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GameItem;
import com.brarotra.fantasyland.ui.building.CityScreen;

/**
 * Maps each building status to a building callback after removing the item's sprite from the city
 * screen.
 */
class BuildingStatusListener implements BuildingCallback {
	private final CityScreen panel;

	BuildingStatusListener(CityScreen panel) {
		this.panel = panel;
	}

	@Override
	public void onBuilding(BuildingItem buildingItem)
	{
		this.panel.removeItemSprite((GameItem) buildingItem);

		// Only acts while in city building mode and when the building has data; otherwise only the
		// sprite is removed.
		if ((GameManager.instance.isCityBuilding()) && (buildingItem.data != null))
			switch (buildingItem.data.getStatus()) {
			case Idle:
				buildingItem.onDetach();
				break;
			case Producing:
				buildingItem.onStart();
				break;
			case Harvest:
				buildingItem.onUpgraded();
				break;
			case Upgrading:
				buildingItem.onUpgradeFinished();
				break;
			case Burning:
				buildingItem.onUpgradeStart();
				break;
			case HelpHarvested:
				buildingItem.onHelpRequested();
				break;
			case Upgraded:
				buildingItem.onHelped();
				break;
			default:
				break;
			}
	}
}
