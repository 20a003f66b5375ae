/*
 * Action for a ranking row's name cell. It opens the friend detail through FriendsActivity using
 * the entry's key and name. RealTimeRankingPanel creates one for each row.
 */
package com.brarotra.fantasyland.dialog.operation;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.data.operation.RankEntry;

class RankFriendOpenRunnable implements Runnable
{
	final RealTimeRankingPanel panel;
	private final RankEntry entry;
	RankFriendOpenRunnable(RealTimeRankingPanel panel, RankEntry entry)
	{
		this.panel = panel;
		this.entry = entry;
	}
	
	@Override
	public void run()
	{
		FriendsActivity.openFriendDetail(entry.key, entry.name);
	}
}
