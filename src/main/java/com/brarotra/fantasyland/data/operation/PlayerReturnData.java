package com.brarotra.fantasyland.data.operation;

import com.brarotra.fantasyland.controls.LevelEntry;
import com.brarotra.fantasyland.controls.LevelProgress;
import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The returning-player activity: the score steps, the player who gave the invitation code and
 * whether this player is the one who hands the code out.
 */
public class PlayerReturnData
{
	public LevelProgress rankData;
	public String targetUser;
	public boolean codeProvider;

	/**
	 * "score" is the player's score; each entry of "steps" is a reward step with its "id",
	 * "threshold", "rew" pairs and "locked" state.
	 */
	public void loadJson(JSONObject json)
	{
		rankData = new LevelProgress();
		rankData.level = json.optInt("score", 0);
		JSONArray steps = json.optJSONArray("steps");
		int count = steps != null ? steps.length() : 0;
		rankData.entries = new LevelEntry[count];
		for (int i = 0; i < count; ++i)
		{
			JSONObject step = steps.optJSONObject(i);
			LevelEntry entry = new LevelEntry();
			if (step != null)
			{
				entry.id = step.optInt("id", i);
				entry.rewards = JsonUtils.optIntArray(step, "rew");
				entry.threshold = step.optInt("threshold", 0);
				entry.locked = step.optBoolean("locked", false);
			}
			rankData.entries[i] = entry;
		}
		targetUser = json.optString("tar_u", null);
		codeProvider = json.optBoolean("provider", false);
	}
}
