/*
 * Opens the friend detail screen for the ranking shown in one ZombieRankItem, passing that
 * ranking's key and name; a row with no ranking ignores the click.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import android.view.View;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;

class RankItemClickListener implements View.OnClickListener
{
    final ZombieRankItem item;

    RankItemClickListener(ZombieRankItem child)
    {
        this.item = child;
    }

    @Override
    public void onClick(View view)
    {
        if (item.ranking != null)
            FriendsActivity.openFriendDetail(item.ranking.key, item.ranking.name);
    }
}
