/*
 * Handles the reply to a friend search by e-mail. On success it opens the found user's detail
 * screen; on error it repeats the same text as a name search through FriendsListView.
 */
package com.brarotra.fantasyland.activities.friends;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class FriendLookupCallback extends ResponseHandler
{
    final FriendsListView owner;
    private final String name;

    FriendLookupCallback(FriendsListView owner, String name)
    {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        UserAccount result = new UserAccount();
        try
        {
            // The user is read from the "user_account2" object. If that object is missing or
            // malformed, the JSONException is swallowed and nothing opens.
            result.parseJson(response.getJSONObject("user_account2"));
            FriendsActivity.openFriendDetail(result.getKey(), result.getName());
        }
        catch (JSONException e)
        {
            return;
        }
    }

    // Not found by e-mail: fall back to a search by name
    @Override
    public void handleError(JSONObject response)
    {
        owner.sendRequestByName(name);
    }
}
