/*
 * Handles the server response to a chat name search by parsing the returned user account and
 * opening the friend detail screen. It shows an error dialog on bad JSON or a failed lookup.
 */
package com.brarotra.fantasyland.activities.chat;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONException;
import org.json.JSONObject;

class UserLookupCallback extends ResponseHandler
{
    final ChatItemClickListener owner;
    UserLookupCallback(ChatItemClickListener chatItem)
    {
        owner = chatItem;
    }

    @Override
    public void onResponse(JSONObject jsonObject)
    {
        UserAccount account = new UserAccount();
        try
        {
            // The account is read from the user_account2 object; if that is missing or malformed,
            // the JSONException shows error_unknown.
            account.parseJson(jsonObject.getJSONObject("user_account2"));
            FriendsActivity.openFriendDetail(account.getKey(), account.getName());
        }
        catch (JSONException ex)
        {
            ErrorDialogs.showMessage(R.string.error_unknown);
        }
    }

    @Override
    public void handleError(JSONObject jsonObject)
    {
        // Every error response shows the not_find message.
        ErrorDialogs.showMessage(R.string.not_find);
    }
}
