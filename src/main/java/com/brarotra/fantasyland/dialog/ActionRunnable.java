/*
 * Runs one of two deferred actions picked by actionType. Type 1 resets game data through
 * DataManager, and type 2 opens message as a URL in the activity.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.ui.UiUtils;

class ActionRunnable implements Runnable
{
    private final HandlerActivity activity;
    private final int actionType;
    private final String message;

    ActionRunnable(int actionType, HandlerActivity activity, String message)
    {
        this.actionType = actionType;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run()
    {
        // Any other actionType matches no case and does nothing. activity and message are read
        // only for type 2.
        switch (actionType)
        {
            case 1:
                DataManager.instance.resetData();
                break;
            case 2:
                UiUtils.openUrl(activity, message);
                break;
        }
    }
}
