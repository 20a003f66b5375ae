/*
 * When the dialog queue reaches it, posts dialog 378 through HandlerActivity without storing any
 * value beforehand, unlike the other callbacks here that put a value before posting.
 */
package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.QueuedDialog;

class OpenLetterCallback implements QueuedDialog {
    final NotificationLetter notification;

    OpenLetterCallback(NotificationLetter notificationLetter) {
        notification = notificationLetter;
    }

    @Override
    public void onDialogReady(Activity owner) {
        HandlerActivity.postDialog(378);
    }
}
