/*
 * Opens the friends list tab: it stores the tab's index, clears the lower area and adds a new
 * FriendsListView initialised with the activity's saved tab state.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;

class FriendsTabClickListener implements View.OnClickListener
{
    final FriendsActivity activity;

    FriendsTabClickListener(FriendsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setTabIndex(activity.friendsTab.getIndex());

        activity.downLayout.removeAllViews();
        FriendsListView listView = new FriendsListView(activity);
        // init runs before the view is added, because the view is empty until then.
        listView.init(activity.tabState);
        activity.downLayout.addView(listView);
    }
}
