/*
 * Forwards each tap on an add button to the shared increment task, so one click tries exactly one
 * increment step.
 */
package com.brarotra.fantasyland.activities.produce;

import android.view.View;

class IncreaseClickListener implements View.OnClickListener {
    private final Runnable task;
    final RecruitItemView owner;

    IncreaseClickListener(RecruitItemView owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.run();
    }
}
