/*
 * Builds a fresh ranking cache from the "gb_rank" section, saves it and passes its total ranks to
 * the ranking view. A reply without that section changes nothing.
 */
package com.brarotra.fantasyland.activities.gamble;

import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.data.cache.GambleRankingCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

class RankingCallback extends ResponseHandler
{
	final GambleRankingView view;

	RankingCallback(GambleRankingView view)
	{
		this.view = view;
	}

	@Override
	public void onResponse(JSONObject response)
	{
		if (response.has("gb_rank"))
		{
			GambleRankingCache cache = new GambleRankingCache();
			try
			{
				// If parsing fails, the cache is still saved and passed on with gambleTotalRanks
				// as it was initialised.
				cache.gambleTotalRanks = Ranking.parseRankings(response.getJSONObject("gb_rank"), "gb_total");
			}
			catch (JSONException ignored)
			{
			}
			cache.touchAndSave();
			view.setRankingList(cache.gambleTotalRanks);
		}
	}
}
