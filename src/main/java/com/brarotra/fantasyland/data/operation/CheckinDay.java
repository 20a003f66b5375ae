package com.brarotra.fantasyland.data.operation;

import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONObject;

/**
 * One day of a check-in activity: its rewards as (type, amount) pairs and whether it was claimed.
 */
public class CheckinDay
{
	public int[] rewardIds;
	public boolean claimed;

	public void loadJson(JSONObject json)
	{
		rewardIds = JsonUtils.optIntArray(json, "rew");
		claimed = json.optBoolean("claimed", false);
	}
}
