/*
 * Runnable whose run cancels the OnlineActivityDialog passed to its constructor.
 */
package com.brarotra.fantasyland.dialog;

class CancelDialogTask implements Runnable
{
    final OnlineActivityDialog owner;
    CancelDialogTask(OnlineActivityDialog owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void run()
    {
        owner.cancel();
    }
}
