/*
 * Thread base class that shows a wait dialog, runs the subclass's execute, and hides the dialog in
 * a finally block so it closes even when execute throws. run is final, so subclasses cannot skip
 * the dialog.
 */
package com.brarotra.fantasyland.server;

import com.brarotra.fantasyland.dialog.WaitDialogManager;

public abstract class DialogWrappedThread extends Thread
{
    protected abstract void execute();

    @Override
    public final void run()
    {
        WaitDialogManager waitDialog = new WaitDialogManager();
        waitDialog.show();
        try
        {
            execute();
        }
        finally
        {
            waitDialog.hide();
        }
    }
}
