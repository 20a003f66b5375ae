/*
 * Replaces any current waiting dialog with a new WaitingDialog2 on the active activity, sets its
 * countdown and cancel callback, and shows it. Dismissing first keeps the manager referencing at
 * most one waiting dialog.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;

class ShowWaitingTask implements Runnable
{
    final WaitingDialogManager manager;
    private final int count;
    private final Runnable callback;

    ShowWaitingTask(WaitingDialogManager manager, int countdown, Runnable callback)
    {
        this.manager = manager;
        this.count = countdown;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        manager.dismissWaiting();
        manager.waitingDialog = new WaitingDialog2(manager, HandlerActivity.getActiveActivity());
        manager.waitingDialog.setCountdown(count, callback);
        manager.waitingDialog.show();
    }
}
