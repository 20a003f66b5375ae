/*
 * Turns a sweep response into a list of per-sweep results and hands them on for display. The quick
 * dialog is dismissed first. Each entry of "rew" is one sweep, and its records are split between
 * this account's rewards and the extra rewards.
 */
package com.brarotra.fantasyland.dialog.adventure;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.server.ResponseHandler;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdventureSweepResponseHandler extends ResponseHandler
{
	final AdventureSweepClickListener owner;
	
	AdventureSweepResponseHandler(AdventureSweepClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onResponse(JSONObject json)
	{
		this.owner.dialog.dismiss();
		// A malformed response is ignored and a missing or empty list posts nothing. In both cases
		// the quick dialog has already closed.
		try
		{
			JSONArray recordArray = json.optJSONArray("rew");
			if (recordArray != null && recordArray.length() > 0)
			{
				LinkedList result = new LinkedList();
				String accountKey = DataManager.instance.getAccountKey();
				for (int i = 0; i < recordArray.length(); i++)
				{
					JSONArray recordsArray = recordArray.getJSONArray(i);
					AdventureSweepResultData sweepResult = new AdventureSweepResultData();
					// count is the zero-based sweep index; AdventureSweepResultDialog shows it
					// plus one.
					sweepResult.count = i;
					for (int j = 0; j < recordsArray.length(); j++)
					{
						JSONObject object = recordsArray.getJSONObject(j);
						String aKey = object.getString("key");
						// A record keyed by this account fills the normal rewards. Any other
						// record fills the extra fields, and a later one overwrites an earlier
						// one.
						if (accountKey.equals(aKey))
						{
							sweepResult.doubled = object.optBoolean("xp", false);
							sweepResult.rewardIds = JsonUtils.optIntArray(object, "rew");
						}
						else
						{
							sweepResult.extraDoubled = object.optBoolean("xp", false);
							sweepResult.extraIds = JsonUtils.optIntArray(object, "rew");
						}
					}
					result.add(sweepResult);
				}
				// Results and mode go under the "rew" and "hero" keys that
				// AdventureSweepResultDialog takes on start, before dialog 433 is posted.
				HandlerActivity.putValue("rew", result);
				HandlerActivity.putValue("hero", this.owner.dialog.mode);
				HandlerActivity.postDialog(433);
			}
		}
		catch (JSONException ex)
		{
		}
	}
}
