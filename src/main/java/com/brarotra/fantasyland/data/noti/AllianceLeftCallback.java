/*
 * When the dialog queue reaches it, stores the alliance-left count under "a_l_left" and then posts
 * dialog 322 through HandlerActivity. The value is put before the post, so it is already stored
 * when the dialog is requested.
 */
package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.QueuedDialog;

class AllianceLeftCallback implements QueuedDialog {
    final NotificationLetter notification;
    private final int allianceLeft;

    AllianceLeftCallback(final NotificationLetter notificationLetter, int left) {
        notification = notificationLetter;
        allianceLeft = left;
    }

    @Override
    public void onDialogReady(Activity activity) {
        HandlerActivity.putValue("a_l_left", Integer.valueOf(allianceLeft));
        HandlerActivity.postDialog(322);
    }
}
