/*
 * Runs once the user confirms a removal: it reads the friend's key under "key" from
 * HandlerActivity's value store and sends the remove request, and RemoveFriendCallback redraws the
 * screen on success.
 */
package com.brarotra.fantasyland.activities.friends;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ServerRequest;

class RemoveFriendConfirmRunnable implements Runnable
{
    final RemoveFriendRunnable owner;
    private final HandlerActivity activity;

    RemoveFriendConfirmRunnable(RemoveFriendRunnable owner, HandlerActivity activity)
    {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run()
    {
        String key = HandlerActivity.takeString("key");
        ServerRequest.removeFriend(activity, key, new RemoveFriendCallback(this, activity)).start();
    }
}
