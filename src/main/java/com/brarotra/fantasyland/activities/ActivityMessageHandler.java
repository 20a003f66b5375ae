package com.brarotra.fantasyland.activities;

import android.os.Handler;
import android.os.Message;

import com.brarotra.fantasyland.dialog.ManagedDialog;

class ActivityMessageHandler extends Handler
{
    // Forwards each message to the active activity and to every open dialog.
    @Override
    public void handleMessage(Message msg)
    {
        // There may be no active activity, so the null check is needed; dialogs still get the
        // message then.
        HandlerActivity activity = HandlerActivity.getActiveActivity();
        if (activity != null)
            activity.dispatchTipMessage(msg);

        ManagedDialog[] dialogs = ManagedDialog.getOpenDialogs();
        // Each open dialog gets the same message, after the activity has handled it.
        for (ManagedDialog dialog : dialogs)
            dialog.onMessage(msg);
    }
}
