/*
 * Resets game data and then posts an OpenUrlFromPreferenceRunnable.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;

class ResetAndOpenUrlQuietRunnable implements Runnable
{
    private final HandlerActivity activity;

    ResetAndOpenUrlQuietRunnable(HandlerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        DataManager.instance.resetData();
        // The URL opens in a separately posted task, only after resetData has returned.
        HandlerActivity.postTask(new OpenUrlFromPreferenceRunnable(this, activity));
    }
}
