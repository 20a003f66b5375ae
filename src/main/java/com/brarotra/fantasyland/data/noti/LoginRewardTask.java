/*
 * A UI command event that, when run, stores the login index under "login_index" and the rewards
 * converted by Reward.toIntArray under "login_reward", then posts dialog 268. It runs as a
 * UICommandEvent, not through the QueuedDialog path the callbacks here use.
 */
package com.brarotra.fantasyland.data.noti;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.framework.events.UICommandEvent;

class LoginRewardTask extends UICommandEvent {
    final NotificationLetter notification;
    private final int loginIndex;
    private final Reward[] rewards;

    LoginRewardTask(final NotificationLetter notificationLetter, int index, Reward[] rew) {
        notification = notificationLetter;
        loginIndex = index;
        rewards = rew;
    }

    @Override
    public void run() {
        HandlerActivity.putValue("login_index", Integer.valueOf(loginIndex));
        HandlerActivity.putValue("login_reward", Reward.toIntArray(rewards));
        HandlerActivity.postDialog(268);
    }
}
