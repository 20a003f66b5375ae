/*
 * When the dialog queue reaches it, stores the order id string under "or_id" and then posts dialog
 * 332. The id is set first, so it is in place when the dialog is requested.
 */
package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.dialog.QueuedDialog;

class OrderCallback implements QueuedDialog {
    final NotificationLetter notification;
    private final String orderId;

    OrderCallback(final NotificationLetter notificationLetter, String id) {
        notification = notificationLetter;
        orderId = id;
    }

    @Override
    public void onDialogReady(Activity activity) {
        HandlerActivity.putValue("or_id", orderId);
        HandlerActivity.postDialog(332);
    }
}
