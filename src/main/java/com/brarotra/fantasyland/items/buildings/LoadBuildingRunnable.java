/*
 * Runnable that sends the city upgrade request for the building's data key from the active
 * activity, with an UpgradeCallback wrapping this runnable for the reply; buildingData must be set
 * when run executes.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ServerRequest;

class LoadBuildingRunnable implements Runnable {
	final BuildingItem building;

	LoadBuildingRunnable(BuildingItem building) {
		this.building = building;
	}

	@Override
	public void run() {
		ServerRequest.upgradeCity(HandlerActivity.getActiveActivity(), this.building.buildingData.getKey(), new UpgradeCallback(this)).start();
	}
}
