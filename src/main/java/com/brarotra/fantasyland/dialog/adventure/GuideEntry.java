/*
 * One guide record parsed from JSON: the owner's account info, a rating and the raw replay JSON
 * string.
 */
package com.brarotra.fantasyland.dialog.adventure;

import com.brarotra.fantasyland.data.UserAccount;

import org.json.JSONObject;

class GuideEntry
{
	public UserAccount.DraftInfo owner;
	public int rating;
	public String replayJson;

	public void fromJson(JSONObject json)
	{
		if (json != null)
		{
			// Any parse failure is swallowed and keeps the fields set before it, so owner may be a
			// new, partly filled object.
			try
			{
				owner = new UserAccount.DraftInfo();
				owner.parseJson(json.getJSONObject("user_account"));
				rating = json.optInt("rat", 0);
				replayJson = json.getString("play_b");
			}
			catch (Exception e)
			{
			}
		}
	}
}
