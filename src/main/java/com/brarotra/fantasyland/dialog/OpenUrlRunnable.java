/*
 * Opens, in the given activity, the URL stored under "c_d_url". ResetAndOpenUrlRunnable posts it
 * after resetting data.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.UiUtils;

class OpenUrlRunnable implements Runnable
{
    final ResetAndOpenUrlRunnable parent;
    private final HandlerActivity activity;

    OpenUrlRunnable(ResetAndOpenUrlRunnable parent, HandlerActivity activity)
    {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // The key is read at run time, after the reset has finished.
        String url = HandlerActivity.takeString("c_d_url");
        UiUtils.openUrl(activity, url);
    }
}
