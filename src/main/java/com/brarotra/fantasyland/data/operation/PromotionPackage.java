package com.brarotra.fantasyland.data.operation;

import com.brarotra.fantasyland.data.Reward;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A promotion package of the store: title, the level that unlocks it, the prices, how many a
 * player may buy and has bought, when it expires, and its rewards per player group.
 */
public class PromotionPackage
{
	private int promoId;
	private String promoTitle;
	private int level;
	private int initPrice;
	private int currPrice;
	private int countLimit;
	private int boughtCount;
	private long expireTime;
	private JSONObject groupRewards;

	/**
	 * "rew" maps a group id to that group's reward list.
	 */
	public void loadJson(JSONObject json)
	{
		promoId = json.optInt("id", 0);
		promoTitle = json.optString("title", null);
		level = json.optInt("level", 0);
		initPrice = json.optInt("i_price", 0);
		currPrice = json.optInt("price", initPrice);
		countLimit = json.optInt("limit", 0);
		boughtCount = json.optInt("bought", 0);
		// The expire time is sent in seconds.
		expireTime = json.optLong("exp_t", 0) * 1000L;
		groupRewards = json.optJSONObject("rew");
	}

	public int getPromoId()
	{
		return promoId;
	}

	public String getPromoTitle()
	{
		return promoTitle;
	}

	public int getLevel()
	{
		return level;
	}

	public int getInitPrice()
	{
		return initPrice;
	}

	public int getCurrPrice()
	{
		return currPrice;
	}

	public int getCountLimit()
	{
		return countLimit;
	}

	public int getBoughtCount()
	{
		return boughtCount;
	}

	public void setBoughtCount(int boughtCount)
	{
		this.boughtCount = boughtCount;
	}

	public long getExpireTime()
	{
		return expireTime;
	}

	public LinkedList<Reward> getRewardsFor(int groupId)
	{
		LinkedList<Reward> rewards = new LinkedList<Reward>();
		if (groupRewards != null)
		{
			JSONArray array = groupRewards.optJSONArray(Integer.toString(groupId));
			Reward[] parsed = array != null ? Reward.parseRewards(array) : null;
			if (parsed != null)
			{
				for (int i = 0; i < parsed.length; ++i)
					rewards.add(parsed[i]);
			}
		}
		return rewards;
	}
}
