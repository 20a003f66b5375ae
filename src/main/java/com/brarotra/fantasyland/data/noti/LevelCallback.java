/*
 * When the dialog queue reaches it, stores the level under "level" and then posts dialog 265.
 * Storing first means the value is already set when the dialog is requested.
 */
package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.QueuedDialog;

class LevelCallback implements QueuedDialog {
    final NotificationLetter notification;
    private final int level;

    LevelCallback(NotificationLetter notificationLetter, int level) {
        notification = notificationLetter;
        this.level = level;
    }

    @Override
    public void onDialogReady(Activity owner) {
        HandlerActivity.putValue("level", Integer.valueOf(level));
        HandlerActivity.postDialog(265);
    }
}
