/*
 * Builds a ranked draft entry from one JSON object: draft info parsed from the same object, plus
 * rank, score and a battle layout from its "lay" child.
 */
package com.brarotra.fantasyland.data.ranking;

import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.data.UserAccount.DraftInfo;
import com.brarotra.fantasyland.data.battle.BattleLayout;

import org.json.JSONObject;

public class RankedDraft {
	public UserAccount.DraftInfo draft;
	public int rank;
	public int score;
	public int extra;
	public BattleLayout layout;
	
	public void loadFromJson(JSONObject json) {
		if (json == null)
			return;
		
		// Any exception ends parsing silently, leaving the remaining fields at their previous
		// values.
		try{
			draft = new UserAccount.DraftInfo();
			draft.parseJson(json);
			// A missing rank defaults to 1000.
			rank = json.optInt("rank_i", 1000);
			score = json.optInt("score", 0);
			layout = new BattleLayout();
			layout.fromJson(json.optJSONObject("lay"));
		}
		catch(Exception e) {
		}
	}
}
