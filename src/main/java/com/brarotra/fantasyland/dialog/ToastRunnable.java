/*
 * Passes message to UiUtils.openUrl in the given activity when run, treating message as the URL.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.UiUtils;

class ToastRunnable implements Runnable
{
    private final HandlerActivity activity;
    private final String message;

    ToastRunnable(HandlerActivity activity, String message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run()
    {
        UiUtils.openUrl(activity, message);
    }
}
