/*
 * Runs when the wait dialog's auto-dismiss delay ends. It closes the owning manager's dialog, then
 * calls the timeout callback if one was set.
 */
package com.brarotra.fantasyland.dialog;

class AutoDismissTask implements Runnable
{
    final ShowDialogTask showTask;
    AutoDismissTask(ShowDialogTask task)
    {
        this.showTask = task;
    }
    
    @Override
    public void run()
    {
        showTask.owner.dismissDialog();
        if (showTask.owner.onTimeout != null)
        {
            showTask.owner.onTimeout.run();
        }
    }
}
