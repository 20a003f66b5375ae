package com.brarotra.fantasyland.activities.arena;

import android.view.View;

/**
 * Asks the user to confirm a vote on click.
 */
class FightingUserSecondClickListener implements View.OnClickListener
{
	final FightingUser user;
	
	FightingUserSecondClickListener(FightingUser  fightingUser)
	{
		user = fightingUser;
	}

	@Override
	public void onClick(View v)
	{
		user.voteForUser();
	}
}
