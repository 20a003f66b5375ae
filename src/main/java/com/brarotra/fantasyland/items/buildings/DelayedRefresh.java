package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.events.UICommandEvent;

/**
 * UI command event that, when run, tells the HarvestHandler's building to notify its listeners.
 */
class DelayedRefresh extends UICommandEvent {
    final HarvestHandler owner;

    DelayedRefresh(HarvestHandler harvestHandler) {
        owner = harvestHandler;
    }

    @Override
    public void run() {
        owner.building.notifyListener();
    }
}
