/*
 * When the dialog queue reaches it, stores the level under "level" and the Reward array itself
 * under "rew", then posts dialog 264. LoginRewardTask instead converts its rewards to ints. Both
 * values are stored before the post.
 */
package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.dialog.QueuedDialog;

class LevelRewardCallback implements QueuedDialog {
    final NotificationLetter notification;
    private final int level;
    private final Reward[] rewards;

    LevelRewardCallback(NotificationLetter notificationLetter, int level, Reward[] rewards) {
        notification = notificationLetter;
        this.level = level;
        this.rewards = rewards;
    }

    @Override
    public void onDialogReady(Activity owner) {
        HandlerActivity.putValue("level", Integer.valueOf(level));
        HandlerActivity.putValue("rew", rewards);
        HandlerActivity.postDialog(264);
    }
}
