/*
 * Cancel action of GemDetachTask's single confirm; clearing DialogFlags.busy lets confirmDetach
 * accept another request.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.ui.equip.DialogFlags;

class UnlockDialogRunnable implements Runnable
{
    final GemDetachTask task;

    UnlockDialogRunnable(GemDetachTask task)
    {
        this.task = task;
    }

    @Override
    public void run()
    {
        DialogFlags.busy = false;
    }
}
