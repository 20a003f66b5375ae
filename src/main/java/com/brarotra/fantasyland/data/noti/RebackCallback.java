/*
 * When the dialog queue reaches it, stores the OperationDialogData object under "reback" and then
 * posts dialog 448. The request therefore comes only after its data is stored.
 */
package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.QueuedDialog;
import com.brarotra.fantasyland.dialog.operation.OperationDialogData;

class RebackCallback implements QueuedDialog {
    final NotificationLetter notification;
    private final OperationDialogData data;

    RebackCallback(final NotificationLetter notificationLetter, OperationDialogData dialogdata) {
        notification = notificationLetter;
        data = dialogdata;
    }

    @Override
    public void onDialogReady(Activity owner) {
        HandlerActivity.putValue("reback", data);
        HandlerActivity.postDialog(448);
    }
}
