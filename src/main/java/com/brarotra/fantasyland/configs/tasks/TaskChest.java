/*
 * One reward chest that opens at a score threshold, with its rewards read from JSON.
 */
package com.brarotra.fantasyland.configs.tasks;

import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.items.GlobalType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskChest
{
	public int scoreNeed;
	public Reward[] rewards;
	
	public void load(JSONObject data) throws JSONException
	{
		scoreNeed = data.getInt("scoreNeed");
		
		JSONArray array = data.getJSONArray("rewards");
		rewards = new Reward[array.length()];
		for (int i = 0; i < rewards.length; ++i)
		{
			JSONObject reward = array.getJSONObject(i);
			int type = reward.getInt("type");
			// Mojo rewards are read as coupon rewards, the same as in MainTask.
			if (type == GlobalType.mojo.getId())
				type = GlobalType.coupon.getId();
			rewards[i] = new Reward(type, reward.getInt("count"));
		}
	}
}
