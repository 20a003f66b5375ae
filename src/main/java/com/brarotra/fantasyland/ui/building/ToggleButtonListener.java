/*
 * On a UI event, asks the owner to open the tab for its current altarStatus, and then re-enables
 * all of the owner's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ToggleButtonListener implements DragCallback {

    final TownPanel owner;

    ToggleButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        owner.openTabFor(owner.altarStatus);
        owner.buttons.enableAll();
    }
}
