/*
 * Receives the guild ranking response for a RankDialog, caches the parsed list under the guild key
 * and shows it as guild rows.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.data.cache.TimedCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import java.util.LinkedList;

import org.json.JSONObject;

class GuildRankCallback extends ResponseHandler
{
	final RankDialog owner;

	GuildRankCallback(RankDialog owner)
	{
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		// Responses without a ranks entry are ignored, so the table keeps its current content.
		if (response.has("ranks"))
		{
			@SuppressWarnings("unchecked")
			LinkedList<Ranking> ranks = Ranking.parseRankings(response, "ranks");
			TimedCache.INSTANCE.put("g_p_rank_g", ranks, 3600);
			owner.showRanks(ranks, false);
		}
	}
}
