/*
 * Wraps a task for DelayedTask and skips it while its owner is cancelled or pending.
 */
package com.brarotra.framework.util;

class TaskRunnable implements Runnable
{
    private final Runnable task;
    final DelayedTask owner;

    TaskRunnable(DelayedTask owner, Runnable task)
    {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run()
    {
        if (owner.cancelled || owner.pending || task == null)
            return;

        task.run();

        // Reposts the owner's wrapper after the interval only while the owner is still active, so
        // a cancel or markPending during the run stops the repeat.
        if (!owner.cancelled && !owner.pending && owner.interval > 0 && owner.task != null)
            owner.handler.postDelayed(owner.task, owner.interval);
    }
}
