/*
 * After the server accepts a vote sent by FightingUserRefreshRunnable, it stores the voted draft's
 * key as the ChampionConfig title, adds one to the user's count and reapplies the data to redraw.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.configs.ChampionConfig;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class FightingUserRefreshResponseHandler  extends ResponseHandler
{
	final FightingUserRefreshRunnable refreshRunnable;
	
	FightingUserRefreshResponseHandler(FightingUserRefreshRunnable fightingUserRefreshRunnable)
	{
		refreshRunnable = fightingUserRefreshRunnable;
	}

	@Override
	public void onResponse(JSONObject jsonData)
	{
		ChampionConfig.instance.setTitle(refreshRunnable.user.data.draftInfo.key);
		// The count is raised locally; the reply body is not read.
		refreshRunnable.user.data.count++;
		refreshRunnable.user.setData(refreshRunnable.user.data);
	}
}
