package com.brarotra.fantasyland.activities;

import android.view.View;

class MonumentReputationClickListener implements View.OnClickListener
{
    final MonumentActivity activity;

    MonumentReputationClickListener(MonumentActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // Selects the reputation tab first, then loads that ranking into it.
        activity.setTabIndex(activity.reputationTab.getIndex());
        activity.loadRanking(MonumentActivity.RankingType.reputation);
    }
}
