/*
 * Runs the dialog's confirm callback if one was stored, then dismisses the dialog, so the dialog
 * closes even without a callback.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class ConfirmButtonListener implements View.OnClickListener
{
    final ConfirmDialog dialog;
    ConfirmButtonListener(ConfirmDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        if (dialog.confirmCallback != null)
            dialog.confirmCallback.run();
        dialog.dismiss();
    }
}
