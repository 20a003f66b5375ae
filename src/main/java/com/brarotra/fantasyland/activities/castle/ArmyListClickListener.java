/*
 * Click handler for the army tab. It marks that tab selected, clears the content area and shows
 * the army list. The list is built on first use and the cached instance is reused after that.
 */
package com.brarotra.fantasyland.activities.castle;

import android.view.View;

class ArmyListClickListener implements View.OnClickListener
{
    final CastleActivity activity;

    ArmyListClickListener(CastleActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setTabIndex(activity.infoTab.getIndex());

        activity.contentHost.removeAllViews();
        if (activity.armyList == null)
        {
            activity.armyList = new CastleArmyList(activity);
        }
        activity.contentHost.addView(activity.armyList);
    }
}
