/*
 * Reads operation dialog JSON into a day value, an open flag, a mojo array and up to three reward
 * id arrays.
 */
package com.brarotra.fantasyland.dialog.operation;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brarotra.fantasyland.server.JsonUtils;

public class OperationDialogData
{
	int dayIn;
	boolean open;
	int[] mojo;
	int[][] rewards;
	
	public OperationDialogData()
	{
	}
	
	public void readFromJson(JSONObject json)
	{
		if (json == null)
			return;
		// A missing d_in defaults to 1 and a missing open to true.
		dayIn = json.optInt("d_in", 1);
		
		open = json.optBoolean("open", true);
		mojo = JsonUtils.optIntArray(json, "mojo");
		
		// Three empty slots are set first, so a missing "rew" leaves all of them null.
		rewards = new int[3][];
		
		JSONArray rewardArray = json.optJSONArray("rew");
		if (rewardArray == null)
			return;
		for (int i = 0; i < rewards.length; i++)
		{
			JSONArray array = rewardArray.optJSONArray(i);
			// Missing or empty entries stay null, and entries past index 2 are ignored.
			if (array == null || array.length() == 0)
				rewards[i] = null;
			else
				rewards[i] = JsonUtils.toIntArray(array);
		}
	}
}
