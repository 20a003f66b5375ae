/*
 * Posted by WaitDialogManager.hide. It closes any wait dialog that is shown, then cancels the
 * manager's auto-dismiss timer when one exists.
 */
package com.brarotra.fantasyland.dialog;

class HideDialogTask implements Runnable
{
    final WaitDialogManager owner;
    HideDialogTask(WaitDialogManager owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        this.owner.dismissDialog();
        if (this.owner.timer != null)
        {
            this.owner.timer.cancel();
        }
    }
}
