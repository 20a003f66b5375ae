/*
 * Runs the callback given to WaitingDialog2.setCountdown when the waiting dialog is cancelled, and
 * ignores a null callback.
 */
package com.brarotra.fantasyland.dialog;

import android.content.DialogInterface;

class WaitingCancelListener implements DialogInterface.OnCancelListener
{
    final WaitingDialog2 dialog;
    private final Runnable callback;

    WaitingCancelListener(WaitingDialog2 dialog, Runnable callback)
    {
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        if (callback != null)
            callback.run();
    }
}
