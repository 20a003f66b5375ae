/*
 * Switches the owning RankDialog to its world tab when the world toggle button is clicked.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class WorldRankClickListener implements View.OnClickListener
{
	final RankDialog owner;

	WorldRankClickListener(RankDialog owner)
	{
		this.owner = owner;
	}

	@Override
    public void onClick(View v)
    {
	    owner.showWorldTab();
    }
}
