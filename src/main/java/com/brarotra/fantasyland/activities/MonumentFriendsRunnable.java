/*
 * When run, opens the friend detail for one ranking entry by passing that MonumentRanking's key
 * and name to FriendsActivity.openFriendDetail.
 */
package com.brarotra.fantasyland.activities;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.data.MonumentRanking;

class MonumentFriendsRunnable implements Runnable
{
    final MonumentActivity activity;
    private final MonumentRanking ranking;

    MonumentFriendsRunnable(MonumentActivity activity, MonumentRanking ranking)
    {
        this.activity = activity;
        this.ranking = ranking;
    }

    @Override
    public void run()
    {
        FriendsActivity.openFriendDetail(ranking.key, ranking.name);
    }
}
