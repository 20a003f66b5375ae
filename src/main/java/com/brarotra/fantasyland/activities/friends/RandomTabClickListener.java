/*
 * Opens the random users tab: it stores the social tab's index, clears the lower area and adds a
 * new RandomFriendsView initialised with the activity's saved tab state.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;

class RandomTabClickListener implements View.OnClickListener
{
    final FriendsActivity activity;

    RandomTabClickListener(FriendsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setTabIndex(activity.socialTab.getIndex());

        activity.downLayout.removeAllViews();
        RandomFriendsView randomView = new RandomFriendsView(activity);
        randomView.init(activity.tabState);
        activity.downLayout.addView(randomView);
    }
}
