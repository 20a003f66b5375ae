/*
 * Handles press-and-hold on a decrease button. A press arms a 500 ms delay that leads to
 * DecreaseRepeatRunnable, and a release or cancel stops any pending delay or running repeat.
 */
package com.brarotra.fantasyland.activities.produce;

import android.view.MotionEvent;
import android.view.View;

import com.brarotra.framework.util.DelayedTask;

class DecreaseTouchListener implements View.OnTouchListener {
    private final DelayedTask repeater;
    private final Runnable task;
    final RecruitItemView owner;

    DecreaseTouchListener(RecruitItemView owner, DelayedTask repeater, Runnable task) {
        this.owner = owner;
        this.repeater = repeater;
        this.task = task;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Any timer left over from an earlier press is dropped first, so two repeats never
                // run at once.
                repeater.cancel();
                repeater.postDelayed(new DecreaseRepeatRunnable(this,repeater, task), 500);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                repeater.cancel();
                break;
        }
        // Returning false leaves the event unconsumed, so the click listener still gets the tap
        // and performs the single step.
        return false;
    }
}
