/*
 * Cancel listener that runs the message dialog's cancel callback when the dialog is cancelled by
 * its cancel button or by back.
 */
package com.brarotra.fantasyland.activities.gamble;

import android.content.DialogInterface;

class MessageDismissListener implements DialogInterface.OnCancelListener
{
    final GambleMessageDialog dialog;
    private final Runnable callback;

    MessageDismissListener(GambleMessageDialog dialog, Runnable callback)
    {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface paramDialogInterface)
    {
        // GambleMessageDialog only registers this listener with a non-null callback, so this check
        // only matters for other callers.
        if (callback != null)
            callback.run();
    }
}
