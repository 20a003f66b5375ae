/*
 * Click handler for the force tab. It selects the tab, clears the content area and shows the
 * warrior list. The list is built on first use and the cached instance is reused after that.
 */
package com.brarotra.fantasyland.activities.castle;

import android.view.View;

class WarriorListClickListener implements View.OnClickListener
{
    final CastleActivity activity;

    WarriorListClickListener(CastleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setTabIndex(activity.forceTab.getIndex());

        activity.contentHost.removeAllViews();
        if (activity.warriorList == null)
        {
            activity.warriorList = new CastleWarriorList(activity);
        }
        activity.contentHost.addView(activity.warriorList);
    }
}
