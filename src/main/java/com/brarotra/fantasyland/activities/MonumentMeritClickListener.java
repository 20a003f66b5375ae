package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;

class MonumentTabClickListener implements View.OnClickListener
{
    final MonumentActivity activity;

    MonumentTabClickListener(MonumentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setTabIndex(activity.meritTab.getIndex());
        // The hero type is stored in listSize; only types 150, 151 and 152 pick a hero list.
        activity.listSize = DataManager.instance.getPlayerData().getArmyData().getHeroType().getId();
        switch (activity.listSize)
        {
            case 150:
                // performClick runs that icon's own listener, which selects it and loads its
                // ranking.
                activity.hero150Icon.performClick();
                break;

            case 151:
                activity.hero151Icon.performClick();
                break;

            case 152:
                activity.hero152Icon.performClick();
                break;

            default:
                // Other hero types switch the tab but load no ranking.
                break;
        }
    }
}
