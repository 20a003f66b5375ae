/*
 * A UI command that first deselects the panel's current item, when there is one, and then posts
 * dialog 455 through HandlerActivity.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.UICommandEvent;

/**
 * Clears any selected item, then opens the zombie-war dialog (455).
 */
class ZombieWarRunnable extends UICommandEvent {

    final BuildingPanel owner;

    ZombieWarRunnable(BuildingPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // When nothing is selected, currentItem is null and the deselect step is skipped.
        if (owner.currentItem != null)
            owner.currentItem.setSelected(false);
        HandlerActivity.postDialog(455);
    }
}
