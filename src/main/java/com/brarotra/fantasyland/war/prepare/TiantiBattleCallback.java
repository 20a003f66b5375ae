/*
 * Handles the tianti battle response. After TiantiView parses it, a present "re" object is turned
 * into the win, score, play_b and rew values and dialog 444 is posted. Without "re", the game just
 * restarts.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.arena.TiantiView;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class TiantiBattleCallback extends ResponseHandler
{
	final TiantiPrepareWar owner;
	TiantiBattleCallback(TiantiPrepareWar owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onResponse(JSONObject response) 
	{
		TiantiView.parseResponse(response);
		JSONObject re = response.optJSONObject("re");
		if (re != null)
		{
			// A missing "win" field yields null, which never equals the user id, so it counts as a
			// loss.
			boolean isWin = DataManager.instance.getUserId().equals(re.optString("win", null));
			// Score defaults to 0 when absent.
			int score = re.optInt("score", 0);
			int[] items = JsonUtils.optIntArray(re, "rew");
			// The replay is built from the "play_b" string and typed ChampionTopPlayer.
			WarReplayData replay = new WarReplayData(re.optString("play_b"), FightingInfoData$FightingType.ChampionTopPlayer);
			HandlerActivity.putValue("win", isWin);
			HandlerActivity.putValue("score", score);
			HandlerActivity.putValue("play_b", replay);
			HandlerActivity.putValue("rew", items);
			HandlerActivity.postDialog(444);
		}
		else
		{
			GameManager.instance.onStart();
		}
	}
}
