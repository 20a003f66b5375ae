/*
 * Handles the reply to a name search, which is the last step of the lookup started in
 * FriendsListView.searchFriend. A found user opens in the detail screen; an error shows the
 * not-found message.
 */
package com.brarotra.fantasyland.activities.friends;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONException;
import org.json.JSONObject;

class FriendNotFoundCallback extends ResponseHandler
{
    final FriendsListView owner;

    FriendNotFoundCallback(FriendsListView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response)
    {
        UserAccount result = new UserAccount();
        try
        {
            // Parsing works as in the e-mail lookup, so a missing or malformed "user_account2"
            // object ends quietly, with no dialog shown.
            result.parseJson(response.getJSONObject("user_account2"));
            FriendsActivity.openFriendDetail(result.getKey(), result.getName());
        }
        catch (JSONException e)
        {
            return;
        }
    }

    @Override
    public void handleError(JSONObject response)
    {
        ErrorDialogs.showMessage(R.string.not_find);
    }
}
