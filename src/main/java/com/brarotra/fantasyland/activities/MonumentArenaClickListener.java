/*
 * Switches the monument screen to the arena tab by its index, then loads the arena ranking.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

class MonumentArenaClickListener implements View.OnClickListener
{
    final MonumentActivity activity;

    MonumentArenaClickListener(MonumentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.setTabIndex(activity.arenaTab.getIndex());
        activity.loadRanking(MonumentActivity.RankingType.arena);
    }
}
