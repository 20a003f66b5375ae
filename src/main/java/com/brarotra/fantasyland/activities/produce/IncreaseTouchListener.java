/*
 * Handles press-and-hold on an add button. A press re-arms the population warning and posts
 * IncreaseRepeatRunnable after 500 ms. A release or cancel stops the pending delay or the running
 * repeat. Returning false leaves the tap to IncreaseClickListener.
 */
package com.brarotra.fantasyland.activities.produce;

import android.view.MotionEvent;
import android.view.View;

import com.brarotra.framework.util.DelayedTask;

class IncreaseTouchListener implements View.OnTouchListener {
    private final DelayedTask repeater;
    private final Runnable task;
    final RecruitItemView owner;

    IncreaseTouchListener(RecruitItemView owner, DelayedTask repeater, Runnable task) {
        this.owner = owner;
        this.repeater = repeater;
        this.task = task;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Setting the flag again on every press lets IncreaseRunnable show its population
                // toast once on this new hold.
                owner.populationWarned = true;
                repeater.cancel();
                repeater.postDelayed(new IncreaseRepeatRunnable(this,repeater, task), 500);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                repeater.cancel();
                break;
        }
        return false;
    }


}
