/*
 * Posts a Runnable to an Android Handler after a delay and, if an interval is set, repeats it,
 * sharing its flags with TaskRunnable, which checks them before each run. markPending stops the
 * posted task from running or repeating, and postIfPending then posts it again after the initial
 * delay.
 */
package com.brarotra.framework.util;

import android.os.Handler;

public class DelayedTask
{
    Handler handler;
    Runnable task;
    /**
     * While true, the task still needs posting and TaskRunnable skips its run.
     */
    boolean pending;
    boolean cancelled;
    long interval;
    private long delay;

    public DelayedTask(Handler handler)
    {
        this.handler = handler;
    }

    private void wrapTask(Runnable task)
    {
        this.task = new TaskRunnable(this, task);
    }

    public void postDelayed(Runnable task, long delay)
    {
        this.schedule(task, delay, 0);
    }

    public void schedule(Runnable task, long delay, long interval)
    {
        // cancel leaves pending true, so the postIfPending call below posts the new task at once.
        this.cancel();
        this.delay = delay;
        this.interval = interval;
        this.wrapTask(task);
        cancelled = false;
        postIfPending();
    }

    public void cancel()
    {
        if (task != null)
        {
            handler.removeCallbacks(task);
            task = null;
        }
        cancelled = true;
        pending = true;
    }

    public void markPending()
    {
        pending = true;
    }

    public void postIfPending()
    {
        if (cancelled || !pending || task == null)
            return;

        // Removing first keeps at most one post of the task queued.
        handler.removeCallbacks(task);
        if (delay > 0)
            handler.postDelayed(task, delay);
        else
            handler.post(task);
        pending = false;
    }
}
