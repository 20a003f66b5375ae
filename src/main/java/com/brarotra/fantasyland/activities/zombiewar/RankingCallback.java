/*
 * Handles the zombie ranking reply: parses today's list ("ranks") and the weekly list ("ranks_g"),
 * caches each under its own key with a lifetime argument of 1800, then shows the list that matches
 * rankType.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import java.util.LinkedList;

import org.json.JSONObject;

class RankingCallback extends ResponseHandler
{
	final ZombieWarActivity activity;

	private final int rankType;

	RankingCallback(ZombieWarActivity zombieWarActivity, int type)
	{
		activity = zombieWarActivity;
		rankType = type;
	}

	@Override
	public void onResponse(JSONObject json)
	{
		LinkedList<Ranking> rankings = Ranking.parseRankings(json, "ranks");
		if (rankings != null)
			TimedCache.INSTANCE.put("zombie_rank_today", rankings, 1800);

		LinkedList<Ranking> weekRankings = Ranking.parseRankings(json, "ranks_g");
		if (weekRankings != null)
			TimedCache.INSTANCE.put("zombie_rank_week", weekRankings, 1800);

		// rankType 0 shows today's list; any other value shows the weekly list, which is null when
		// parseRankings returned null.
		if (rankType == 0)
			activity.showRanking(rankings);
		else
			activity.showRanking(weekRankings);
	}
}
