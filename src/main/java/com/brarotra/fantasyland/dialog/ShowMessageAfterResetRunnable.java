/*
 * Runs after ResetAndShowMessageRunnable has reset data, as a separately posted task. It passes
 * message to UiUtils.openUrl in the given activity.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.UiUtils;

class ShowMessageAfterResetRunnable implements Runnable
{
    final ResetAndShowMessageRunnable parent;
    private final HandlerActivity activity;
    private final String message;

    ShowMessageAfterResetRunnable(ResetAndShowMessageRunnable parent, HandlerActivity activity, String message)
    {
        this.parent = parent;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run()
    {
        UiUtils.openUrl(activity, message);
    }
}
