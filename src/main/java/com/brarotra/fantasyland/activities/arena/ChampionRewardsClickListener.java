/*
 * Rewards button on ChampionActivity; each click posts dialog id 397 through HandlerActivity, the
 * same id ChampionRewardsViewClickListener posts.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.activities.HandlerActivity;

class ChampionRewardsClickListener implements View.OnClickListener
{
	final ChampionActivity activity;
	
	ChampionRewardsClickListener(ChampionActivity championActivity)
	{
		activity = championActivity;
	}

	@Override
	public void onClick(View v)
	{
		HandlerActivity.postDialog(397);
	}

}
