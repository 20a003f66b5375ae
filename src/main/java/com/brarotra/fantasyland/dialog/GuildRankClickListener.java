/*
 * Switches the owning RankDialog to its guild tab when the guild toggle button is clicked.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class GuildRankClickListener implements View.OnClickListener
{
	final RankDialog owner;

	GuildRankClickListener(RankDialog owner)
	{
		this.owner = owner;
	}

	@Override
    public void onClick(View v)
    {
	    owner.showGuildTab();
    }
}
