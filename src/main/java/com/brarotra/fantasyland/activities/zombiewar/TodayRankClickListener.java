/*
 * Shows today's zombie ranking: uses the list cached under zombie_rank_today when it holds at
 * least one entry, otherwise asks the activity to request ranking type 0.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

import com.brarotra.fantasyland.data.cache.TimedCache;

import java.util.LinkedList;

class TodayRankClickListener implements View.OnClickListener
{
    final ZombieWarActivity activity;

    TodayRankClickListener(ZombieWarActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        LinkedList rankings = (LinkedList) TimedCache.INSTANCE.get("zombie_rank_today");
        if (rankings == null || rankings.size() < 1)
            this.activity.requestZombieWar(0);
        else
            this.activity.showRanking(rankings);
    }
}
