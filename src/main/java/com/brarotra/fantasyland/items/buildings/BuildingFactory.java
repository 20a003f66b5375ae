/*
 * Builds a building item from its saved state, then attaches a BuildingStatusHandler that holds
 * the same state, screen and item.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.fantasyland.items.CityScene;
import com.brarotra.fantasyland.ui.building.CityScreen;

public class BuildingFactory
{
	public static BuildingItem create(BuildingState buildingData, CityScene scene, CityScreen cityScreen)
	{
		BuildingItem buildingItem = BuildingItem.createFromData(buildingData, scene, cityScreen);
		// The handler is attached only after creation because it takes the finished item as an
		// argument.
		buildingItem.setListener(new BuildingStatusHandler(buildingData, cityScreen, buildingItem));
		return buildingItem;
	}
}
