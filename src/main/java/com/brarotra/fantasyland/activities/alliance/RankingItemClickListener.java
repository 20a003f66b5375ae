/*
 * Handles taps in the ranking list by highlighting the tapped row and loading the ranking for the
 * reward id configured at that position.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;
import android.widget.AdapterView;

import com.brarotra.fantasyland.configs.AllianceConfig;

class RankingItemClickListener implements AdapterView.OnItemClickListener
{
	final AllianceInstanceRankingActivity activity;
	private final AllianceRankingTextAdapter rankingAdapter;
	
	RankingItemClickListener(AllianceInstanceRankingActivity activity, AllianceRankingTextAdapter rankingAdapter)
	{
		this.activity = activity;
		this.rankingAdapter = rankingAdapter;
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// Highlights the row before the load starts, so the selection shows while the data is
		// fetched.
		rankingAdapter.select(view, position);
		// The list position is used directly as an index into the reward ids from AllianceConfig,
		// so the list order must follow that config.
		activity.loadRanking(AllianceConfig.INSTANCE.getRewardIdAt(position));
	}
}
