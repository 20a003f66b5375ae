/*
 * Runs the dialog's stored callback, if any, and then dismisses the dialog;
 * AnimationDialog.onStart posts it with the stored delay.
 */
package com.brarotra.fantasyland.dialog;

class AnimationDismissTask implements Runnable
{
    final AnimationDialog dialog;
    AnimationDismissTask(AnimationDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void run()
    {
        if (dialog.callback != null)
            dialog.callback.run();
        dialog.dismiss();
    }
}
