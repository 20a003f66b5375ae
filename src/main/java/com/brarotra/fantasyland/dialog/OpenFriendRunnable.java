/*
 * Row action for a world ranking entry that opens the friend detail screen for that ranking's key
 * and name.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.data.Ranking;

class OpenFriendRunnable implements Runnable
{
	final RankDialog owner;
	private final Ranking ranking;

	OpenFriendRunnable(RankDialog owner, Ranking ranking)
	{
		this.owner = owner;
		this.ranking = ranking;
	}

	@Override
	public void run()
	{
		FriendsActivity.openFriendDetail(ranking.key, ranking.name);
	}
}
