package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Posts dialog 446 and presses the owning panel's button.
 */
class Handler446ButtonListener implements DragCallback {

    final TownPanel owner;

    Handler446ButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        HandlerActivity.postDialog(446);
        owner.buttons.enableAll();
    }
}
