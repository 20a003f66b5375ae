/*
 * Runnable that calls cancel on the OnlineActivityDialog it was constructed with.
 */
package com.brarotra.fantasyland.dialog;

class CancelDialogRunnable implements Runnable
{
    final OnlineActivityDialog owner;
    CancelDialogRunnable(OnlineActivityDialog owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        owner.cancel();
    }
}
