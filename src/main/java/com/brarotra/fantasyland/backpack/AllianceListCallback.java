/*
 * Parses the server reply for the alliance user list into AccountData objects, caches the list and
 * hands it to the layout of the click listener that started the request.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.data.alliance.AccountData;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AllianceListCallback extends ResponseHandler
{
    final AlliBackPackClickListener owner;
    private final String cacheKey;

    AllianceListCallback(AlliBackPackClickListener owner, String key)
    {
        this.owner = owner;
        cacheKey = key;
    }

    @Override
    public void onResponse(JSONObject data)
    {
        // The list is cached and shown even when the reply lacks the array, so an absent array
        // yields an empty list rather than no update.
        final LinkedList<AccountData> tempUser = new LinkedList<AccountData>();
        if (data.has("alli_e_u"))
        {
            // A JSONException ends parsing early; users already added stay in the list and are
            // still cached and shown.
            try
            {
                final JSONArray userArray = data.getJSONArray("alli_e_u");
                for (int i = 0; i < userArray.length(); i++)
                {
                    final JSONObject userData = userArray.getJSONObject(i);
                    final AccountData user = new AccountData();
                    user.load(userData);
                    tempUser.add(user);
                }
            }
            catch (JSONException e)
            {
            }
        }

        // Cache lifetime argument is 30 * 60 = 1800; within it, clicks reuse this list instead of
        // asking the server.
        TimedCache.INSTANCE.put(cacheKey, tempUser, 30 * 60);
        owner.layout.showItems(tempUser);
    }
}
