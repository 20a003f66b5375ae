package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.QueuedDialog;

/**
 * Passes the rewards to the chest reward dialog 305 under "rew".
 */
class RewardChestAction implements QueuedDialog {
    final NotificationLetter notification;
    private final Reward[] rewards;

    RewardChestAction(NotificationLetter notificationLetter, Reward[] rewards) {
        notification = notificationLetter;
        this.rewards = rewards;
    }

    @Override
    public void onDialogReady(Activity owner) {
        // Stored before the dialog is posted so the dialog can read it.
        HandlerActivity.putValue("rew", rewards);
        HandlerActivity.postDialog(305);
    }
}
