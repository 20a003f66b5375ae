/*
 * Runs FriendsListView.refreshTabs for ReloadFriendsCallback, reaching the view through the
 * callback's owner field.
 */
package com.brarotra.fantasyland.activities.friends;

class RefreshRunnable implements Runnable
{
    final ReloadFriendsCallback owner;

    RefreshRunnable(ReloadFriendsCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.owner.refreshTabs();
    }
}
