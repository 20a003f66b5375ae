/*
 * A UI command that deselects the owner's current item, if one is set, and then calls
 * GambleActivity.startIfAvailable with true.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.gamble.GambleActivity;
import com.brarotra.framework.events.UICommandEvent;

class MojoGambleRunnable extends UICommandEvent {

    final BuildingPanel owner;

    MojoGambleRunnable(BuildingPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.currentItem != null)
            owner.currentItem.setSelected(false);
        GambleActivity.startIfAvailable(true);
    }
}
