/*
 * Play button handler on ChampionFinalView; every click calls the static
 * ChampionView.openChampion.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class ChampionFinalPlayClickListener implements View.OnClickListener
{
	final ChampionFinalView view;
	
	ChampionFinalPlayClickListener(ChampionFinalView finalView)
	{
		view = finalView;
		
	}

	@Override
	public void onClick(View v)
	{
		ChampionView.openChampion();
	}
}
