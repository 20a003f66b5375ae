/*
 * Opens the user info screen on a tap: onEvent asks HandlerActivity to start UserInfoActivity,
 * then calls markReady on the board given at construction.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.userinfo.UserInfoActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class UserInfoOpener implements DragCallback {
    final UserBoard board;

    UserInfoOpener(UserBoard board) {
        this.board = board;
    }

    @Override
    public void onEvent(UiEvent e) {
        HandlerActivity.postStartActivityOfClass(UserInfoActivity.class);
        board.markReady();
    }
}
