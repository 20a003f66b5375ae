/*
 * When the dialog queue reaches it, stores the task id under "id". Only if TaskConfig holds a task
 * with that id does it post dialog 258 and enqueue the score sound effect.
 */
package com.brarotra.fantasyland.data.noti;

import android.app.Activity;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.tasks.TaskConfig;
import com.brarotra.fantasyland.dialog.QueuedDialog;
import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;

class ScoreCallback implements QueuedDialog {
    final NotificationLetter notification;
    private final int id;

    ScoreCallback(final NotificationLetter notificationLetter, int id) {
        notification = notificationLetter;
        this.id = id;
    }

    @Override
    public void onDialogReady(Activity activity) {
        HandlerActivity.putValue("id", Integer.valueOf(id));
        // The id stays stored even when no task matches; in that case no dialog is posted and no
        // sound plays.
        if (TaskConfig.instance.getTask(id) == null)
            return;
        
        HandlerActivity.postDialog(258);
        EventManager.instance.enqueue(new SoundEffectEvent(R.raw.score));
    }
}
