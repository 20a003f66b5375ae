/*
 * Leaves the 151 hero icon as the only selected one of the three by clearing 150 and 152 first,
 * then loads the hero_151 ranking.
 */
package com.brarotra.fantasyland.activities;

import android.view.View;

class MonumentHero151ClickListener implements View.OnClickListener
{
    final MonumentActivity activity;

    MonumentHero151ClickListener(MonumentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.hero150Icon.setSelected(false);
        activity.hero152Icon.setSelected(false);
        activity.hero151Icon.setSelected(true);
        activity.loadRanking(MonumentActivity.RankingType.hero_151);
    }
}
