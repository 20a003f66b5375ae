package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.events.UICommandEvent;

class DelayedStart extends UICommandEvent {
    final HarvestHandler owner;

    DelayedStart(HarvestHandler handler) {
        owner = handler;
    }

    @Override
    public void run() {
        // The level is refreshed first, then a StarBuilding is constructed for the same building;
        // the new object is not kept here.
        owner.building.refreshLevel();
        new StarBuilding(owner.building);
    }
}
