/*
 * When the dialog queue reaches it, builds a two-button message dialog from
 * mplayer_letter_fightbegin filled with the player's name, relabels the left button and shows it.
 * The dialog's runnable is a StartFightRunnable that enters the battle.
 */
package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.dialog.MessageDialog;
import com.brarotra.fantasyland.dialog.QueuedDialog;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class JoinFightCallback implements QueuedDialog {
    final NotificationLetter notification;
    private final String playerName;

    JoinFightCallback(final NotificationLetter notificationLetter, String name) {
        notification = notificationLetter;
        playerName = name;
    }

    @Override
    public void onDialogReady(Activity owner) {
        MessageDialog messageDialog = ErrorDialogs.createTwoResDialog(
            UiUtils.formatResource(R.string.mplayer_letter_fightbegin, playerName),
            new StartFightRunnable(this));

        // The label is set after creation and before show, so the dialog first appears with
        // mplayer_join already on it.
        messageDialog.getLeftTextButton().setText(R.string.mplayer_join);
        messageDialog.show();
    }
}
