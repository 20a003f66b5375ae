package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.ui.UiUtils;

/**
 * Confirm button of the server notice (error 102). A non-zero notice type leaves the current
 * session, as the other upgrade notices do, and a download URL is opened when one was sent.
 */
class NotifyConfirmRunnable implements Runnable
{
    private final int type;
    private final HandlerActivity activity;
    private final String url;

    NotifyConfirmRunnable(int type, HandlerActivity activity, String url)
    {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void run()
    {
        if (type != 0)
            DataManager.instance.resetData();
        if (url != null)
            UiUtils.openUrl(activity, url);
    }
}
