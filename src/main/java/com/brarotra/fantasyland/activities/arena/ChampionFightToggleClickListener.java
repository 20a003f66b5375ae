/*
 * Flips the fight view's down state by passing the inverse of its current down flag to setDown.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

class ChampionFightToggleClickListener implements View.OnClickListener
{
	final ChampionFightView view;
	
	ChampionFightToggleClickListener(ChampionFightView fightView)
	{
		view = fightView;
	}


	@Override
	public void onClick(View v)
	{
		view.setDown(!view.down);
	}
}
