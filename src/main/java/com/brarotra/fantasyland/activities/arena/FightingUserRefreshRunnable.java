/*
 * Sends a champion vote for the FightingUser's draft key; FightingUserRefreshResponseHandler
 * updates the local state on reply.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.server.ServerRequest;

class FightingUserRefreshRunnable implements Runnable
{
	final FightingUser user;
	
	FightingUserRefreshRunnable(FightingUser fightingUser)
	{
		user = fightingUser;
	}

	@Override
	public void run()
	{
		ServerRequest.championVote(user.data.draftInfo.key, new FightingUserRefreshResponseHandler(this)).start();
	}
}
