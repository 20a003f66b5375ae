/*
 * A UI command that first deselects the owning BuildingPanel's current item, if one is selected,
 * and then posts a request to start AllianceDockActivity.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.alliance.AllianceDockActivity;
import com.brarotra.framework.events.UICommandEvent;

class AllianceDockRunnable extends UICommandEvent {

    final BuildingPanel owner;

    AllianceDockRunnable(BuildingPanel owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // currentItem is null when nothing is selected, so it is checked before being deselected.
        if (owner.currentItem != null)
            owner.currentItem.setSelected(false);
        HandlerActivity.postStartActivityOfClass(AllianceDockActivity.class);
    }
}
