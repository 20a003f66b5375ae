/*
 * Opens the friend detail for a champion-history entry, using its key and name, but only when the
 * entry's serverId equals the active account key.
 */
package com.brarotra.fantasyland.activities.arena;

import android.view.View;

import com.brarotra.fantasyland.activities.friends.FriendsActivity;
import com.brarotra.fantasyland.configs.AccountManager;
import com.brarotra.fantasyland.data.Ranking;

class ChampionHeroFriendClickListener implements View.OnClickListener
{
	final ChampionHeroItem item;
	private final Ranking ranking;
	
	ChampionHeroFriendClickListener(ChampionHeroItem championHeroItem, Ranking ranking)
	{
		item = championHeroItem;
		this.ranking = ranking;
	}

	@Override
	public void onClick(View view)
	{
		String activeId = AccountManager.instance.getActiveKey();
		// Calling equals on activeId means a null serverId simply fails the test; a null active
		// key skips the click.
		if (activeId != null && activeId.equals(ranking.serverId))
			FriendsActivity.openFriendDetail(ranking.key, ranking.name);
	}
}
