/*
 * After a server reply such as the one to removeFriends, queues a RefreshRunnable through
 * HandlerActivity.postTask. This way the tabs are redrawn by a posted task rather than inside the
 * response handler.
 */
package com.brarotra.fantasyland.activities.friends;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class ReloadFriendsCallback extends ResponseHandler
{
    final FriendsListView owner;

    ReloadFriendsCallback(FriendsListView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        HandlerActivity.postTask(new RefreshRunnable(this));
    }
}
