/*
 * Handles the server reply to an add-friend request started by AddFriendRunnable; it ignores the
 * response body and asks the friends screen to redraw its current tab.
 */
package com.brarotra.fantasyland.activities.friends;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class AddFriendCallback extends ResponseHandler
{
    final AddFriendRunnable owner;
    private final HandlerActivity activity;

    AddFriendCallback(AddFriendRunnable owner, HandlerActivity activity)
    {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        // Only a FriendsActivity can redraw its current tab, so under any other HandlerActivity
        // the reply has no visible effect.
        if (activity instanceof FriendsActivity)
        {
            FriendsActivity friendsActivity = (FriendsActivity) activity;
            if (friendsActivity != null)
            {
                friendsActivity.refreshCurrentView();
            }
        }
    }
}
