package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.UICommandEvent;

/**
 * Clears any selected item, then posts dialog 423.
 */
class Feature423Runnable extends UICommandEvent {

    final BuildingPanel owner;

    Feature423Runnable(BuildingPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.currentItem != null)
            owner.currentItem.setSelected(false);
        HandlerActivity.postDialog(423);
    }
}
