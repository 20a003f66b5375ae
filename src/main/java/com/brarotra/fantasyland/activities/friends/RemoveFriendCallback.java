/*
 * Handles the server reply to a single friend removal sent by RemoveFriendConfirmRunnable. The
 * body is ignored; when the activity is a FriendsActivity its current tab view is redrawn, and any
 * other activity sees no change.
 */
package com.brarotra.fantasyland.activities.friends;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class RemoveFriendCallback extends ResponseHandler
{
    final RemoveFriendConfirmRunnable owner;
    private final HandlerActivity activity;

    RemoveFriendCallback(RemoveFriendConfirmRunnable owner, HandlerActivity activity)
    {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        if (activity instanceof FriendsActivity)
        {
            FriendsActivity friendsActivity = (FriendsActivity) activity;
            if (friendsActivity != null)
                friendsActivity.refreshCurrentView();
        }
    }
}
