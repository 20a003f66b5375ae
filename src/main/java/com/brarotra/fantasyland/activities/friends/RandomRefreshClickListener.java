/*
 * Refresh button handler that always requests a new set of random users from the server, whether
 * or not a cache exists.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;

class RandomRefreshClickListener implements View.OnClickListener
{
    final RandomFriendsView owner;

    RandomRefreshClickListener(RandomFriendsView owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(View v)
    {
        owner.loadRandomUsers();
    }
}
