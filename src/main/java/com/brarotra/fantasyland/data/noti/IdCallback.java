/*
 * When the dialog queue reaches it, stores the id under "id" and then posts dialog 420. Storing
 * comes first, so the value is in place before the dialog is requested.
 */
package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.QueuedDialog;

class IdCallback implements QueuedDialog {
    final NotificationLetter notification;
    private final int id;

    IdCallback(final NotificationLetter notificationLetter, int id) {
        notification = notificationLetter;
        this.id = id;
    }

    @Override
    public void onDialogReady(Activity activity) {
        HandlerActivity.putValue("id", Integer.valueOf(id));
        HandlerActivity.postDialog(420);
    }
}
