/*
 * Holds a live activity ranking read from the server. loadJson replaces the rows inside the same
 * list object, so the list returned by getRanks shows the rows of the latest load.
 */
package com.brarotra.fantasyland.data.operation;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A live activity ranking: the title of the score column, the player's own rank and the rows.
 */
public class RealTimeRankingData
{
	private String title;
	private int selfRank;
	private LinkedList<RankEntry> ranks = new LinkedList<RankEntry>();

	public void loadJson(JSONObject json)
	{
		title = json.optString("title", null);
		selfRank = json.optInt("self_rank", 0);
		// The list is cleared before reading, so a repeated load does not append to the old rows.
		// Non-object entries are skipped, so a row's position may not match its JSON index.
		ranks.clear();
		JSONArray array = json.optJSONArray("ranks");
		if (array != null)
		{
			for (int i = 0; i < array.length(); ++i)
			{
				JSONObject entryJson = array.optJSONObject(i);
				if (entryJson != null)
				{
					RankEntry entry = new RankEntry();
					entry.loadJson(entryJson);
					ranks.add(entry);
				}
			}
		}
	}

	public String getTitle()
	{
		return title;
	}

	public int getSelfRank()
	{
		return selfRank;
	}

	public LinkedList<RankEntry> getRanks()
	{
		return ranks;
	}
}
