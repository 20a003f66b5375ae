/*
 * Runnable that dismisses the dialog given to it.
 */
package com.brarotra.fantasyland.activities.arena;

import android.app.Dialog;

class DismissDialogTask implements Runnable
{
    DismissDialogTask(Dialog dialog)
    {
        this.dialog = dialog;
    }

    private final Dialog dialog;

    @Override
    public void run()
    {
        dialog.dismiss();
    }
}
