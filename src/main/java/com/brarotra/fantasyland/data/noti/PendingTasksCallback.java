package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.QueuedDialog;

/**
 * Shows the finished-tasks dialog 259 for the tasks waiting to be claimed.
 */
class PendingTasksCallback implements QueuedDialog {
    final NotificationLetter notification;

    PendingTasksCallback(NotificationLetter notificationLetter) {
        notification = notificationLetter;
    }

    @Override
    public void onDialogReady(Activity owner) {
        HandlerActivity.postDialog(259);
    }
}
