/*
 * Opens the letter compose screen addressed to one account. The target key and name go into
 * HandlerActivity's shared value store before the intent starts, so LetterComposeActivity can read
 * them from there.
 */
package com.brarotra.fantasyland.activities.arena;

import android.content.Intent;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.letters.LetterComposeActivity;
import com.brarotra.fantasyland.data.UserAccount;

class ComposeLetterRunnable implements Runnable
{
    private final UserAccount account;
    private final HandlerActivity activity;

    @Override
    public void run()
    {
        HandlerActivity.putValue("targetUser", account.getKey());
        HandlerActivity.putValue("name", account.getName());
        Intent intent = new Intent(activity, LetterComposeActivity.class);
        // Request code 3 is the value the calling activity receives back in its result callback
        // for this compose screen.
        activity.startActivityForResult(intent, 3);
    }

    ComposeLetterRunnable(UserAccount account, HandlerActivity activity)
    {
        this.account = account;
        this.activity = activity;
    }
}
