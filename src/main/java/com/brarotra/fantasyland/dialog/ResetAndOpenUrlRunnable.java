/*
 * Resets game data and then posts an OpenUrlRunnable as a separate task, so the stored URL opens
 * after the reset completes.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;

class ResetAndOpenUrlRunnable implements Runnable
{
    private final HandlerActivity activity;

    ResetAndOpenUrlRunnable(HandlerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        DataManager.instance.resetData();
        HandlerActivity.postTask(new OpenUrlRunnable(this, activity));
    }
}
