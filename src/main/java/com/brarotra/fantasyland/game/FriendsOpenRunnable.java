package com.brarotra.fantasyland.game;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.UserAccount;

class FriendsOpenRunnable implements Runnable
{
    final GameManager manager;

    FriendsOpenRunnable(final GameManager manager)
    {
        this.manager = manager;
    }

    /**
     * Opens the friend detail screen for the account of the city shown (the visited player), using
     * its key and name.
     */
    @Override
    public void run()
    {
        UserAccount user = DataManager.instance.getAccount();
        FriendsActivity.openFriendDetail(user.getKey(), user.getName());
    }
}
