/*
 * Release handler for the user board: it asks HandlerActivity to start UserInfoActivity, then
 * calls enable() on the board.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.userinfo.UserInfoActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class EnterUserInfoListener implements DragCallback {
    final UserBoard owner;

    EnterUserInfoListener(UserBoard owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        HandlerActivity.postStartActivityOfClass(UserInfoActivity.class);
        owner.enable();
    }
}
