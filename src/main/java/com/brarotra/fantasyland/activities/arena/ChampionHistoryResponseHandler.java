/*
 * Parses the "users" array of a champion-history reply into rankings and passes them to the dialog
 * with showHistory; a reply without that key leaves the dialog as it was.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.Ranking;
import com.brarotra.fantasyland.server.ResponseHandler;

import java.util.LinkedList;

import org.json.JSONObject;

class ChampionHistoryResponseHandler extends ResponseHandler
{
	final ChampionHistoryDialog dialog;
	
	ChampionHistoryResponseHandler(ChampionHistoryDialog championHistoryDialog)
	{
		dialog = championHistoryDialog;
	}

	@Override
	public void onResponse(JSONObject jsonData)
	{
		if (jsonData.has("users"))
		{
			LinkedList rankings = Ranking.parseRankings(jsonData, "users");
			dialog.showHistory(rankings);
		}
	}
}
