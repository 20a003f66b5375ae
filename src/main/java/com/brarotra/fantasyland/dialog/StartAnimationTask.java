/*
 * Starts the shared dice animation frames if they still exist; it is posted to the image view, so
 * it runs once that view is attached.
 */
package com.brarotra.fantasyland.dialog;

class StartAnimationTask implements Runnable
{
    final WaitingDialog2 dialog;
    StartAnimationTask(WaitingDialog2 dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void run()
    {
        if (WaitingDialogManager.frames != null)
            WaitingDialogManager.frames.start();
    }
}
