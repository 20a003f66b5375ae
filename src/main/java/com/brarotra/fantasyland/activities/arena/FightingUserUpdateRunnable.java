/*
 * Applies the same local update as FightingUserRefreshResponseHandler, title, count increment and
 * redraw, without sending any request.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.configs.ChampionConfig;

class FightingUserUpdateRunnable implements Runnable
{
	final FightingUser user;
	
	FightingUserUpdateRunnable(FightingUser fightingUser)
	{
		user = fightingUser;
	}

	@Override
	public void run()
	{
		ChampionConfig.instance.setTitle(user.data.draftInfo.key);
		user.data.count++;
		user.setData(user.data);
	}
}
