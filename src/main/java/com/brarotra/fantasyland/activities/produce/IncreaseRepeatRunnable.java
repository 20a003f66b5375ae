/*
 * Runs after the 500 ms hold armed by IncreaseTouchListener and passes the increment task to
 * schedule (0, 80) on the same DelayedTask, which repeats it until it is cancelled.
 */
package com.brarotra.fantasyland.activities.produce;

import com.brarotra.framework.util.DelayedTask;

class IncreaseRepeatRunnable implements Runnable {
    private final DelayedTask repeater;
    private final Runnable task;
    final IncreaseTouchListener listener;

    IncreaseRepeatRunnable(IncreaseTouchListener listener, DelayedTask repeater, Runnable task) {
        this.listener = listener;
        this.repeater = repeater;
        this.task = task;
    }

    @Override
    public void run() {
        repeater.schedule(task, 0, 80);
    }
}
