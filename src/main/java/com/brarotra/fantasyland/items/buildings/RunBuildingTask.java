package com.brarotra.fantasyland.items.buildings;

class RunBuildingTask implements Runnable {
    final BuildingItem building;


    RunBuildingTask(BuildingItem parent) {
        building = parent;
    }

    @Override
    public void run() {
        // The building stays referenced until this task runs.
        building.collect();
    }
}
