/*
 * Turns the server's random-user reply into a new RandomUsersCache, marks each account, shows the
 * list and then saves the cache.
 */
package com.brarotra.fantasyland.activities.friends;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.cache.RandomUsersCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class RandomUsersCallback extends ResponseHandler
{
    final RandomFriendsView owner;

    RandomUsersCallback(RandomFriendsView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        owner.cache = new RandomUsersCache();
        owner.cache.loadFromJson(response);

        if (owner.cache.userAccounts != null)
        {
            // Each account's DraftInfo gets setStatusFlag16 before the list is built, so the rows
            // are made from data that is already marked. A null account list skips this step.
            for (UserAccount account : owner.cache.userAccounts)
                account.getDraftInfo().setStatusFlag16();
        }

        owner.refreshList(null);
        owner.cache.touchAndSave();
    }
}
