/*
 * Opens the letter composer addressed to the user stored under "key" and "name". Both values are
 * copied to "targetUser" and "name" in HandlerActivity's value store before the composer starts
 * with request code 3.
 */
package com.brarotra.fantasyland.activities.friends;

import android.content.Intent;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.letters.LetterComposeActivity;

class SendLetterRunnable implements Runnable
{
    private final HandlerActivity activity;

    SendLetterRunnable(HandlerActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        String userKey = HandlerActivity.takeString("key");
        String userName = HandlerActivity.takeString("name");
        // The values are stored before startActivityForResult, so they are already in place when
        // the composer starts.
        HandlerActivity.putValue("targetUser", userKey);
        HandlerActivity.putValue("name", userName);

        Intent intent = new Intent(activity, LetterComposeActivity.class);
        activity.startActivityForResult(intent, 3);
    }
}
