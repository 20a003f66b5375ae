/*
 * Handles a click on an arena tab by storing the tab's index in the activity. It then empties the
 * lower container and strips its background (resource 0 removes it) and its padding. Finally it
 * hides the self item and shows a new TiantiView in that container.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.controls.MyToggleTab;

class ArenaTabClickListener2 implements android.view.View.OnClickListener
{
    final ArenaActivity activity;
    private final MyToggleTab tab;

    @Override
    public void onClick(View view)
    {
        activity.setTabIndex(tab.getIndex());
        activity.downLayout.removeAllViews();
        activity.downLayout.setBackgroundResource(0);
        activity.downLayout.setPadding(0, 0, 0, 0);
        activity.selfItem.setVisibility(View.GONE);
        activity.downLayout.addView(new TiantiView(activity));
    }

    ArenaTabClickListener2(ArenaActivity arenaActivity, MyToggleTab myToggleTab)
    {
        activity = arenaActivity;
        tab = myToggleTab;
    }
}
