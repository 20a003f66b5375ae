/*
 * Reward button handler on ChampionFinalView; every click calls the static
 * ChampionView.openChampion.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class ChampionFinalRewardClickListener implements View.OnClickListener
{
	final ChampionFinalView view;
	
	ChampionFinalRewardClickListener(ChampionFinalView finalView)
	{
		view = finalView;
	}

	@Override
	public void onClick(View view)
	{
		ChampionView.openChampion();
	}
}
