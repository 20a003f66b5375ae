/*
 * A battle score summary filled from JSON; a null object leaves every field unchanged.
 */
package com.brarotra.fantasyland.data.ranking;

import org.json.JSONObject;

public class BattleStats {
	public int rank;// 积分排名 NA-not set yet
	public int score;// 积分
	public int win;
	public int count;
	public int refreshCount;

	public void loadFromJson(JSONObject json) {
		if (json == null)	
			return;
 
		// -1 when "rank_i" is absent, marking a rank not yet set.
		rank = json.optInt("rank_i", -1);
		score = json.optInt("score", 0);
		win = json.optInt("win", 0);
		count = json.optInt("count", 0);
		refreshCount = json.optInt("refresh_count", 0);
	}
}
