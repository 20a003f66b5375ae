/*
 * Opens, in the given activity, the URL stored under "c_d_url". ResetAndOpenUrlQuietRunnable posts
 * it after resetting data.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.UiUtils;

class OpenUrlFromPreferenceRunnable implements Runnable
{
    final ResetAndOpenUrlQuietRunnable parent;
    private final HandlerActivity activity;

    OpenUrlFromPreferenceRunnable(ResetAndOpenUrlQuietRunnable parent, HandlerActivity activity)
    {
        this.parent = parent;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // The URL is read when this runs, not when it is built.
        String url = HandlerActivity.takeString("c_d_url");
        UiUtils.openUrl(activity, url);
    }
}
