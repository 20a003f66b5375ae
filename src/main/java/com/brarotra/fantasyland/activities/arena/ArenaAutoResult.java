/*
 * Holds one auto-fight outcome parsed from a server JSON object. It carries the target key, battle
 * type and id, win flag, killed and dead counts, rewards, double-experience flag, the target's
 * arena data and, if sent, the target's user account. parseAll builds one result per array element
 * in order. ArenaActivity.toEntry prefers the embedded arena and account over its cache search.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.data.ArenaData;
import com.brarotra.fantasyland.data.EventInfo;
import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.data.UserAccount;
import com.brarotra.fantasyland.server.JsonUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArenaAutoResult implements Serializable
{
	private static final long serialVersionUID = 1L;

	public int type;
	public int id;
	@Deprecated
	public Reward[] lotteryRewards;
	public Reward[] fightRewards;
	public boolean win;
	public Integer[] killed;
	public Integer[] dead;
	public ArenaData arenaData;
	public UserAccount targetUser;
	public String targetKey;
	public boolean isDoubleExp;

	public static ArenaAutoResult[] parseAll(JSONArray jsonArray)
	{
		ArenaAutoResult[] results = new ArenaAutoResult[jsonArray.length()];
		for (int i = 0; i < results.length; ++i)
		{
			ArenaAutoResult result = new ArenaAutoResult();
			result.parse(jsonArray.optJSONObject(i));
			results[i] = result;
		}
		return results;
	}

	/**
	 * A type of 0 yields null. Any other type becomes an EventInfo carrying the fight rewards.
	 */
	public EventInfo toBattleData()
	{
		if (type == 0)
			return null;
		EventInfo eventInfo = new EventInfo();
		eventInfo.type = type;
		eventInfo.id = id;
		eventInfo.rewards = fightRewards;
		return eventInfo;
	}

	public void parse(JSONObject jsonObject)
	{
		// The null fallback leaves targetKey null when "key" is missing.
		targetKey = jsonObject.optString("key", null);
		type = jsonObject.optInt("type");
		id = jsonObject.optInt("id");
		win = jsonObject.optBoolean("win");
		killed = JsonUtils.optIntegerArray(jsonObject, "kil");
		dead = JsonUtils.optIntegerArray(jsonObject, "soldiers_d");
		fightRewards = Reward.parseRewardsField(jsonObject, "rew");
		isDoubleExp = jsonObject.optBoolean("xp", false);
		// An arena object is always created, even without "t_arena". A winning result marks it won
		// here, so the arena already reflects the fight.
		arenaData = new ArenaData();
		arenaData.load(jsonObject.optJSONObject("t_arena"));
		if (win)
			arenaData.markWon();

		if (jsonObject.has("user_account"))
		{
			targetUser = new UserAccount();
			targetUser.parseJson(jsonObject.optJSONObject("user_account"));
		}
	}
}
