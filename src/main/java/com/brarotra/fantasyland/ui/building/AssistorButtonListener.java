/*
 * Handles a drag event by posting dialog 446 through HandlerActivity and then calling enableAll on
 * the owning TownPanel's buttons, in that order; the event is ignored.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Posts dialog 446 and presses the owning panel's button.
 */
class AssistorButtonListener implements DragCallback {

    final TownPanel owner;

    AssistorButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        HandlerActivity.postDialog(446);
        owner.buttons.enableAll();
    }
}
