/*
 * Close button handler on ChampionView; every click calls the static ChampionView.openChampion.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class ChampionViewCloseClickListener implements View.OnClickListener
{
	final ChampionView view;
	
	ChampionViewCloseClickListener(ChampionView championView)
	{
		view = championView;
	}

	@Override
	public void onClick(View v)
	{
		ChampionView.openChampion();
	}
}
