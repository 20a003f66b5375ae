/*
 * Parses the alliance ranking list from a server reply into AllianceInfo objects and stores it,
 * with the player's own rank, in the AllianceRankingCache singleton. It creates the singleton if
 * there is none yet, saves it and then asks the owning AllianceRankingList to refresh. A reply
 * without "alli_l", or one where no entry parsed, changes nothing.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.data.alliance.AllianceInfo;
import com.brarotra.fantasyland.data.cache.AllianceRankingCache;
import com.brarotra.fantasyland.server.ResponseHandler;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AllianceRankingResponse extends ResponseHandler
{
	final AllianceRankingList rankingList;
	
	AllianceRankingResponse(AllianceRankingList rankingList)
	{
		this.rankingList = rankingList;
	}
	
	@Override
	public void onResponse(JSONObject jsonObj)
	{
		if (!jsonObj.has("alli_l"))
			return;
		
		LinkedList<AllianceInfo> allis = new LinkedList<AllianceInfo>();
		try
		{
			JSONArray infoArray = jsonObj.getJSONArray("alli_l");
			for (int i = 0; i < infoArray.length(); ++i)
			{
				AllianceInfo info = new AllianceInfo();
				info.update(infoArray.getJSONObject(i));
				allis.add(info);
			}
		}
		catch (JSONException e) {}
		
		// entries parsed before an error are still used
		if (allis.size() > 0)
		{
			AllianceRankingCache rankingCache = AllianceRankingCache.getInstance();
			// No cache instance exists yet, so a fresh one receives the data.
			if (rankingCache == null)
				rankingCache = new AllianceRankingCache();
			rankingCache.allianceTotalRanks = allis;
			// The own rank defaults to -1 when rank_i is absent.
			rankingCache.selfAlliRank = jsonObj.optInt("rank_i", -1);
			rankingCache.touchAndSave();
			// The refresh comes only after the cache fields are set and saved.
			rankingList.refresh();
		}
	}
}
