/*
 * A UI command that deselects the owner's current item, if one is set, and then calls
 * GambleActivity.startIfAvailable with false.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.gamble.GambleActivity;
import com.brarotra.framework.events.UICommandEvent;

class EventGambleRunnable extends UICommandEvent {

    final BuildingPanel owner;

    EventGambleRunnable(BuildingPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.currentItem != null)
            owner.currentItem.setSelected(false);
        GambleActivity.startIfAvailable(false);
    }
}
