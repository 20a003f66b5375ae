/*
 * Cancel action for showDetachConfirm; it clears DialogFlags.busy so a detach can start again.
 */
package com.brarotra.fantasyland.gem;

import com.brarotra.fantasyland.ui.equip.DialogFlags;

class UnlockDialogSimpleRunnable implements Runnable
{
    @Override
    public void run()
    {
        DialogFlags.busy = false;
    }
}
