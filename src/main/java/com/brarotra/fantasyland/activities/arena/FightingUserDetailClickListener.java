/*
 * Click handler that calls openDetail on the FightingUser it was built with, whichever view was
 * clicked.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

/**
 * Shows the user's replay on click.
 */
class FightingUserDetailClickListener implements View.OnClickListener
{
	final FightingUser user;
	
	FightingUserDetailClickListener(FightingUser  fightingUser)
	{
		user = fightingUser;
	}

	@Override
	public void onClick(View v)
	{
		user.openDetail();
	}
}
