/*
 * Handles the instance ranking reply by loading "alli_rank" into a new cache and saving it. It
 * then shows the subranking for the rank type given at construction; a reply without "alli_rank"
 * changes nothing.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.cache.AlliInstanceRankingCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class RankingCallback extends ResponseHandler
{
	final AllianceInstanceRankingActivity activity;
	private final int rankType;
	
	RankingCallback(AllianceInstanceRankingActivity activity, int rankType)
	{
		this.activity = activity;
		this.rankType = rankType;
	}

	@Override
	public void onResponse(JSONObject jsonObject)
	{
		if (jsonObject.has("alli_rank"))
		{
			AlliInstanceRankingCache rankingCache = new AlliInstanceRankingCache();
			rankingCache.loadRanks(jsonObject.optJSONArray("alli_rank"));
			// Saves the ranks so the cache holds the latest server data, not only what is shown
			// now.
			rankingCache.touchAndSave();
			activity.fillRanking(rankingCache.getSubRanking(rankType));
		}
	}
}
