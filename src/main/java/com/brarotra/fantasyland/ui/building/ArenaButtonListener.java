/*
 * Drag callback for a TownPanel button. On any UI event it posts a request to start ArenaActivity
 * and then re-enables all of the owner's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.arena.ArenaActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ArenaButtonListener implements DragCallback {

    final TownPanel owner;

    ArenaButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        HandlerActivity.postStartActivityOfClass(ArenaActivity.class);
        owner.buttons.enableAll();
    }

}
