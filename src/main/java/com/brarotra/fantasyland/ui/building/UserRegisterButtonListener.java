/*
 * Drag callback for a TownPanel button. On any UI event it posts a request to start
 * UserRegisterActivity and then re-enables all of the owner's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.userinfo.UserRegisterActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class UserRegisterButtonListener implements DragCallback {

    final TownPanel owner;

    UserRegisterButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        HandlerActivity.postStartActivityOfClass(UserRegisterActivity.class);
        owner.buttons.enableAll();
    }
}
