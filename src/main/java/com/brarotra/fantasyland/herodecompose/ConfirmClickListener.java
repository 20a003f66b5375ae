/*
 * Runs a confirm action when the button is clicked, then dismisses the owning warning dialog, so
 * the action executes while that dialog is still showing.
 */
package com.brarotra.fantasyland.herodecompose;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener
{
    final DecomposeWarnDialog dialog;

    private final Runnable confirmAction;

    ConfirmClickListener(DecomposeWarnDialog dialog, Runnable confirmAction)
    {
        this.dialog = dialog;
        this.confirmAction = confirmAction;
    }

    @Override
    public void onClick(View v)
    {
        confirmAction.run();
        dialog.dismiss();
    }
}
