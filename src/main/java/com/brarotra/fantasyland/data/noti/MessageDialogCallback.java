/*
 * When the dialog queue reaches it, shows a title-and-text dialog. The message is converted by
 * UiUtils.toHtml, while the title is passed unchanged, so only the message goes through that
 * conversion.
 */
package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.QueuedDialog;
import com.brarotra.framework.ui.UiUtils;

class MessageDialogCallback implements QueuedDialog {
    final NotificationLetter notification;
    private final String title;
    private final String message;

    MessageDialogCallback(final NotificationLetter notificationLetter, String t, String msg) {
        notification = notificationLetter;
        title = t;
        message = msg;
    }

    @Override
    public void onDialogReady(Activity activity) {
        ErrorDialogs.showTitleAndText(title, UiUtils.toHtml(message));
    }
}
