/*
 * Forwards each tap on a decrease button to the shared decrement task, so one click performs one
 * decrement step.
 */
package com.brarotra.fantasyland.activities.produce;

import android.view.View;

class DecreaseClickListener implements View.OnClickListener {
    final RecruitItemView owner;
    private final Runnable task;

    DecreaseClickListener(RecruitItemView owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        task.run();
    }
}
