/*
 * Runs once the 500 ms hold set by DecreaseTouchListener expires, then hands the decrement task to
 * schedule on the same DelayedTask (0 and 80), which repeats it until a release cancels it.
 */
package com.brarotra.fantasyland.activities.produce;

import com.brarotra.framework.util.DelayedTask;

class DecreaseRepeatRunnable implements Runnable {
    private final DelayedTask repeater;
    private final Runnable task;
    final DecreaseTouchListener touchListener;

    DecreaseRepeatRunnable(DecreaseTouchListener touchListener, DelayedTask repeater, Runnable task) {
        this.touchListener = touchListener;
        this.repeater = repeater;
        this.task = task;
    }

    @Override
    public void run() {
        repeater.schedule(task, 0, 80);
    }
}
