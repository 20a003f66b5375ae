/*
 * Click handler for the hint button on the main task screen. It finishes the activity and then,
 * after a 100 ms delay, shows the tip sequence through TaskTipRunnable.
 */
package com.brarotra.fantasyland.activities.tasks;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.tips.TipSequence;

class TaskTipListener implements View.OnClickListener {
    private final TipSequence tip;
    final TasksMainActivity activity;

    TaskTipListener(TasksMainActivity tasksMainActivity, TipSequence tipSequence) {
        this.activity = tasksMainActivity;
        this.tip = tipSequence;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
        // The tip is posted with a delay instead of shown directly, so it runs after finish has
        // been requested.
        HandlerActivity.postTaskDelayed(new TaskTipRunnable(this, this.tip), 100);
    }
}
