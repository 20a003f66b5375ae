/*
 * When the dialog queue reaches it, stores the mojo amount under "mojo" and then posts dialog 308.
 * The value is stored before the post, so it is in place when the dialog is requested.
 */
package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.QueuedDialog;

class MojoCallback implements QueuedDialog {
    final NotificationLetter notification;
    private final int mojo;

    MojoCallback(NotificationLetter notificationLetter, int mojoGot) {
        notification = notificationLetter;
        mojo = mojoGot;
    }

    @Override
    public void onDialogReady(Activity owner) {
        HandlerActivity.putValue("mojo", Integer.valueOf(mojo));
        HandlerActivity.postDialog(308);
    }
}
