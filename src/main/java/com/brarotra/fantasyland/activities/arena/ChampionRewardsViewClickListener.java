/*
 * Rewards button on ChampionView; each click posts dialog id 397 through HandlerActivity, the same
 * id ChampionRewardsClickListener posts.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class ChampionRewardsViewClickListener implements View.OnClickListener
{
	final ChampionView view;
	
	ChampionRewardsViewClickListener(ChampionView championView)
	{
		view = championView;
	}

	@Override
	public void onClick(View v)
	{
		HandlerActivity.postDialog(397);
	}
}
