/*
 * Rebuilds the rows of the blacklist view after the server confirms a removal.
 */
package com.brarotra.fantasyland.activities.friends;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class BlacklistRemovedCallback extends ResponseHandler
{
    final RemoveFromBlacklistRunnable owner;

    BlacklistRemovedCallback(RemoveFromBlacklistRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        // owner.owner.owner leads from the runnable to the click listener to the BlacklistView.
        // The rows are read again from the friend manager rather than edited in place, so they
        // show whatever the manager holds now.
        owner.owner.owner.adapter.setItems(FriendItem.buildAccountItems(DataManager.instance.getFriendManager().getBlacklist(), true, owner.owner.owner.clickListener, null));
        owner.owner.owner.adapter.notifyDataSetChanged();
    }
}
