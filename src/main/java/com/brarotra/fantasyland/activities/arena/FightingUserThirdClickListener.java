package com.brarotra.fantasyland.activities.arena;

import android.view.View;

/**
 * Asks for vote confirmation on click, the same as the second listener.
 */
class FightingUserThirdClickListener implements View.OnClickListener
{
	final FightingUser user;
	
	FightingUserThirdClickListener(FightingUser  fightingUser)
	{
		user = fightingUser;
	}

	@Override
	public void onClick(View v)
	{
		user.voteForUser();
	}
}
