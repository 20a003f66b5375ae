/*
 * Shows the weekly zombie ranking: uses the list cached under zombie_rank_week when it holds at
 * least one entry, otherwise asks the activity to request ranking type 1.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

import com.brarotra.fantasyland.data.cache.TimedCache;

import java.util.LinkedList;

class WeekRankClickListener implements View.OnClickListener
{
    final ZombieWarActivity activity;

    WeekRankClickListener(ZombieWarActivity zombieWarActivity)
    {
        activity = zombieWarActivity;
    }

    @Override
    public void onClick(View view)
    {
        LinkedList rankings = (LinkedList) TimedCache.INSTANCE.get("zombie_rank_week");
        if (rankings == null || rankings.size() < 1)
            activity.requestZombieWar(1);
        else
            activity.showRanking(rankings);
    }
}
