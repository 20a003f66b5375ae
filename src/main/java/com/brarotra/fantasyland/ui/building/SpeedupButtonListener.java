/*
 * On a UI event, sends a building speedup request handled by SpeedupResponseCallback, but only
 * while the owner's allianceHelpButton is visible. The owner's buttons are re-enabled either way.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SpeedupButtonListener implements DragCallback {

    final TownPanel owner;

    SpeedupButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        if (owner.allianceHelpButton.isVisible())
            ServerRequest.buildingSpeedup2(new SpeedupResponseCallback(this)).start();
        owner.buttons.enableAll();
    }
}
