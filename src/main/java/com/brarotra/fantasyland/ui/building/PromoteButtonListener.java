/*
 * On a UI event, posts dialog 340 and stops the owner's promoteAction. It then clears the static
 * TownPanel.blinkPromote flag, which all panels share, and re-enables the owner's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class PromoteButtonListener implements DragCallback {

    final TownPanel owner;

    PromoteButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        HandlerActivity.postDialog(340);
        owner.promoteAction.stop();
        TownPanel.blinkPromote = false;
        owner.buttons.enableAll();
    }
}
