/*
 * When the dialog queue reaches it, shows a confirm dialog with the
 * mplayer_invite_letter_member_full text and passes an OpenArenaRunnable as its action, which
 * opens the arena screen.
 */
package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.QueuedDialog;
import com.brarotra.fantasyland_cn.uc.R;

class InviteFullCallback implements QueuedDialog {
    final NotificationLetter notification;

    InviteFullCallback(final NotificationLetter notificationLetter) {
        notification = notificationLetter;
    }

    @Override
    public void onDialogReady(Activity activity) {
        ErrorDialogs.showResConfirm(R.string.mplayer_invite_letter_member_full, new OpenArenaRunnable(this));
    }
}
