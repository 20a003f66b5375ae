package com.brarotra.fantasyland.items.buildings;

/**
 * Told by BuildingItem.notifyListener whenever the building's data is applied again, so the city
 * screen can show the sprites for its current status.
 */
interface BuildingCallback
{
	void onBuilding(BuildingItem buildingItem);
}
