package com.brarotra.fantasyland.activities.arena;

import android.view.View;

/**
 * Shows the user's replay on click.
 */
class FightingUserFirstClickListener implements View.OnClickListener
{
	final FightingUser user;
	
	FightingUserFirstClickListener(FightingUser  fightingUser)
	{
		user = fightingUser;
	}

	@Override
	public void onClick(View v)
	{
		user.openDetail();
	}
}
