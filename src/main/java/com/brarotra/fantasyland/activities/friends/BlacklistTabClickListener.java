/*
 * Switches the friends screen to the blacklist tab by recording the tab's index and then replacing
 * the contents of the lower area with a new BlacklistView.
 */
package com.brarotra.fantasyland.activities.friends;

import android.view.View;
import android.widget.RelativeLayout;

import com.brarotra.fantasyland.controls.MyToggleTab;

class BlacklistTabClickListener implements View.OnClickListener
{
    final FriendsActivity activity;
    private final MyToggleTab tab;

    BlacklistTabClickListener(FriendsActivity activity, MyToggleTab tab)
    {
        this.activity = activity;
        this.tab = tab;
    }

    @Override
    public void onClick(View v)
    {
        activity.setTabIndex(tab.getIndex());

        // Clearing first keeps a single tab view in downLayout. Because a new BlacklistView is
        // built on each click, its rows are reloaded from the friend manager every time.
        activity.downLayout.removeAllViews();
        BlacklistView blacklistView = new BlacklistView(activity);
        activity.downLayout.addView(blacklistView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }
}
