package com.brarotra.fantasyland.data.operation;

import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONObject;

/**
 * One row of an activity ranking: the player, the score and the rewards of that place as
 * (type, amount) pairs.
 */
public class RankEntry
{
	public String key;
	public String name;
	public int score;
	public int[] rewards;

	public void loadJson(JSONObject json)
	{
		key = json.optString("key", null);
		name = json.optString("name", null);
		score = json.optInt("score", 0);
		rewards = JsonUtils.optIntArray(json, "rew");
	}
}
