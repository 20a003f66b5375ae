package com.brarotra.fantasyland.data.operation;

import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.Reward;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A gift-package prop in the backpack: besides its count it carries a title and the rewards it
 * gives when opened.
 */
public class PromoExtraData extends CountedRecord
{
	private String title;
	private Reward[] extraRewards;

	@Override
	public void loadJson(JSONObject json) throws JSONException
	{
		super.loadJson(json);
		title = json.optString("title", null);
		extraRewards = Reward.parseRewardsField(json, "rew");
	}

	public String getTitle()
	{
		return title;
	}

	public Reward[] getExtraRewards()
	{
		return extraRewards;
	}
}
