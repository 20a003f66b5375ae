/*
 * Calls the manager's dismissWaiting when run; hideWaiting posts it so the dismissal goes through
 * HandlerActivity's task queue.
 */
package com.brarotra.fantasyland.dialog;

class DismissWaitingTask implements Runnable
{
    final WaitingDialogManager manager;

    DismissWaitingTask(WaitingDialogManager manager)
    {
        this.manager = manager;
    }

    @Override
    public void run()
    {
        manager.dismissWaiting();
    }
}
