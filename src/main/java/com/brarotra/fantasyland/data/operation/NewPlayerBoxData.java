package com.brarotra.fantasyland.data.operation;

import com.brarotra.fantasyland.data.Reward;

import org.json.JSONObject;

/**
 * A box of the new-player gift package: its prices, the mojo the player must have paid to unlock
 * it, its rewards and its state.
 */
public class NewPlayerBoxData
{
	public enum Status
	{
		Locked,
		Unlocked,
		Paid
	}

	public int id;
	public int originalPrice;
	public int newPrice;
	public int mojo;
	public Reward[] rewards;
	public Status status = Status.Locked;

	public void loadJson(JSONObject json)
	{
		id = json.optInt("id", 0);
		originalPrice = json.optInt("o_price", 0);
		newPrice = json.optInt("price", 0);
		mojo = json.optInt("mojo", 0);
		rewards = Reward.parseRewardsField(json, "rew");
		int state = json.optInt("status", 0);
		Status[] values = Status.values();
		status = state >= 0 && state < values.length ? values[state] : Status.Locked;
	}
}
