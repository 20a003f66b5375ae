package com.brarotra.fantasyland.activities.arena;

import android.view.View;

/**
 * Icon click handler that calls voteForUser on its FightingUser, the same call the name label
 * makes.
 */
class FightingUserIconClickListener implements View.OnClickListener
{
	final FightingUser user;
	
	FightingUserIconClickListener(FightingUser  fightingUser)
	{
		user = fightingUser;
	}

	@Override
	public void onClick(View v)
	{
		user.voteForUser();
	}
}
