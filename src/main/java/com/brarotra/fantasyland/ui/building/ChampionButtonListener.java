/*
 * Drag callback for a TownPanel button. On any UI event it posts a request to start
 * ChampionActivity and then re-enables all of the owner's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.arena.ChampionActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ChampionButtonListener implements DragCallback {

    final TownPanel owner;

    ChampionButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        HandlerActivity.postStartActivityOfClass(ChampionActivity.class);
        owner.buttons.enableAll();
    }
}
