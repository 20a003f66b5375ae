package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.UICommandEvent;

/**
 * Clears any selected item, then posts dialog 455.
 */
class Feature455Runnable extends UICommandEvent {

    final BuildingPanel owner;

    Feature455Runnable(BuildingPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.currentItem != null)
            owner.currentItem.setSelected(false);
        HandlerActivity.postDialog(455);
    }
}
