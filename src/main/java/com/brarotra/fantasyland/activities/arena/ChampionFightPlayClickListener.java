/*
 * Play button handler for ChampionFightView; every click calls the static
 * ChampionView.openChampion.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class ChampionFightPlayClickListener implements View.OnClickListener
{
	final ChampionFightView view;
	
	ChampionFightPlayClickListener(ChampionFightView fightView)
	{
		view = fightView;
	}

	@Override
	public void onClick(View view)
	{
		ChampionView.openChampion();
	}

}
