/*
 * Handles taps on a chat row by opening the friend detail screen at once for a known friend.
 * Otherwise it searches the server by name and lets UserLookupCallback open the screen.
 */
package com.brarotra.fantasyland.activities.chat;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.ServerRequest;

class ChatItemClickListener implements View.OnClickListener
{
    final ChatItem item;
    ChatItemClickListener(ChatItem item)
    {
        this.item = item;
    }

    public void onClick(View v)
    {
        // The name comes from the tag that ChatItem.setData stored on the view, not from the item
        // field.
        String targetName = (String) v.getTag();
        HandlerActivity activity = HandlerActivity.getActiveActivity();
        UserAccount account = DataManager.instance.getFriendManager().findFriendByName(targetName);
        if(account!=null)
        {
            FriendsActivity.openFriendDetail(account.getKey(), account.getName());
        }
        else
        {
            ServerRequest.searchFriendByName(targetName, activity, new UserLookupCallback(this)).start();
        }
    }
}
