/*
 * UI command that, when run, asks the world of the owning update handler's building to place that
 * building.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.events.UICommandEvent;

class PlaceBuildingTask extends UICommandEvent {
	final BuildingUpdateHandler owner;

	PlaceBuildingTask(BuildingUpdateHandler owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		this.owner.building.world.placeBuilding(this.owner.building);
	}
}
