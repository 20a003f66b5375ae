package com.brarotra.fantasyland.activities.arena;

import android.view.View;

/**
 * Asks for vote confirmation on click, the same as the icon listener.
 */
class FightingUserNameClickListener implements View.OnClickListener
{
	final FightingUser user;
	
	FightingUserNameClickListener(FightingUser  fightingUser)
	{
		user = fightingUser;
	}

	@Override
	public void onClick(View v)
	{
		user.voteForUser();
	}
}
