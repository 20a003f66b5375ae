package com.brarotra.fantasyland.data.operation;

import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONObject;

/**
 * A lucky-draw activity. Draw 0 is the single draw and draw 1 the ten-draw: each has a mojo price,
 * a count allowed and the count the player has used. selfId is the player's draw score and score
 * the score needed for the score reward.
 */
public class LuckyDrawData
{
	public int res0Mojo;
	public int res0Count;
	public int res0PlayerCount;
	public int res1Mojo;
	public int res1Count;
	public int res1PlayerCount;
	public int[] res1Rewards;
	public int selfId;
	public int score;
	public long endTime;

	public void loadJson(JSONObject json)
	{
		res0Mojo = json.optInt("r0_mojo", 0);
		res0Count = json.optInt("r0_count", 0);
		res0PlayerCount = json.optInt("r0_p_count", 0);
		res1Mojo = json.optInt("r1_mojo", 0);
		res1Count = json.optInt("r1_count", 0);
		res1PlayerCount = json.optInt("r1_p_count", 0);
		res1Rewards = JsonUtils.optIntArray(json, "r1_rew");
		selfId = json.optInt("self_sc", 0);
		score = json.optInt("score", 0);
		// The end time is sent in seconds.
		endTime = json.optLong("end_t", 0) * 1000L;
	}
}
