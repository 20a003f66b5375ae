/*
 * Holds an intent and passes it to HandlerActivity.startActivityNow when run, so a launch can be
 * queued as a Runnable.
 */
package com.brarotra.fantasyland.activities;

import android.content.Intent;

class IntentRunnable implements Runnable
{
    private final Intent intent;

    IntentRunnable(Intent intent)
    {
        this.intent = intent;
    }

    @Override
    public void run()
    {
        HandlerActivity.startActivityNow(intent);
    }
}
