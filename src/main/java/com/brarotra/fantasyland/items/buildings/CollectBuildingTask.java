package com.brarotra.fantasyland.items.buildings;

/**
 * Wraps a building's collect call in a Runnable so other code can trigger it later.
 */
class CollectBuildingTask implements Runnable {
    final BuildingItem building;


    CollectBuildingTask(BuildingItem parent) {
        building = parent;
    }

    @Override
    public void run() {
        building.collect();
    }
}
