/*
 * Switches to the merit tab, stores the player's hero type id on the activity, then simulates a
 * click on the hero icon matching that id, so the icon's own listener does the selecting and
 * loading.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;

class MonumentMeritClickListener implements View.OnClickListener
{
    final MonumentActivity activity;

    MonumentMeritClickListener(MonumentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setTabIndex(activity.meritTab.getIndex());
        // Only hero types 150, 151 and 152 pick a hero list.
        activity.heroType = DataManager.instance.getPlayerData().getArmyData().getHeroType().getId();
        switch (activity.heroType)
        {
            case 150:
                // For example, id 151 fires whatever listener is set on hero151Icon, while an id
                // outside 150 to 152 triggers no click at all.
                activity.hero150Icon.performClick();
                break;

            case 151:
                activity.hero151Icon.performClick();
                break;

            case 152:
                activity.hero152Icon.performClick();
                break;

            default:
                break;
        }
    }
}
