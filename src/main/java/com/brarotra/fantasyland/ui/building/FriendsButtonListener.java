/*
 * Drag callback for a TownPanel button. On any UI event it posts a request to start
 * FriendsActivity and then re-enables all of the owner's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class FriendsButtonListener implements DragCallback {

    final TownPanel owner;

    FriendsButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        HandlerActivity.postStartActivityOfClass(FriendsActivity.class);
        owner.buttons.enableAll();
    }
}
