/*
 * Drag callback for a TownPanel button. On any UI event it posts a request to start
 * BuildingActivity and then re-enables all of the owner's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.buildings.BuildingActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class BuildingButtonListener implements DragCallback {

    final TownPanel owner;

    BuildingButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        HandlerActivity.postStartActivityOfClass(BuildingActivity.class);
        owner.buttons.enableAll();
    }
}
