/*
 * Resets game data and then posts a ShowMessageAfterResetRunnable carrying the same activity and
 * message.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;

class ResetAndShowMessageRunnable implements Runnable
{
    private final HandlerActivity activity;
    private final String message;

    ResetAndShowMessageRunnable(HandlerActivity activity, String message)
    {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run()
    {
        DataManager.instance.resetData();
        // Posting the follow-up as its own task keeps it out of the reset call and runs it
        // afterwards.
        HandlerActivity.postTask(new ShowMessageAfterResetRunnable(this, activity, message));
    }
}
