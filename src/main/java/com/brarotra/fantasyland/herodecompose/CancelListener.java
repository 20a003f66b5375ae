/*
 * Turns a dialog cancel event into a plain Runnable call: when the dialog is cancelled, the stored
 * cancel action runs and nothing else happens.
 */
package com.brarotra.fantasyland.herodecompose;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener
{
    final DecomposeWarnDialog dialog;

    private final Runnable cancelAction;

    CancelListener(DecomposeWarnDialog dialog, Runnable cancelAction)
    {
        this.dialog = dialog;
        this.cancelAction = cancelAction;
    }

    @Override
    public void onCancel(DialogInterface dialog)
    {
        cancelAction.run();
    }
}
