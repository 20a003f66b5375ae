/*
 * Click handler that opens the friend-detail screen for the key and name of the account it was
 * built with.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.data.UserAccount;

class FriendsOpenClickListener implements View.OnClickListener
{
    FriendsOpenClickListener(UserAccount account)
    {
        this.account = account;
    }

    private final UserAccount account;

    @Override
    public void onClick(View v)
    {
        FriendsActivity.openFriendDetail(account.getKey(), account.getName());
    }
}
