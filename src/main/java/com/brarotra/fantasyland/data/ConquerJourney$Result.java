/*
 * Holds the outcome of one battle in a conquer journey, filled from server JSON and tied to the
 * journey that owns it. The helper methods compare the defending user's key with the journey's
 * target castle owner and the local user's key to decide who defended.
 */
package com.brarotra.fantasyland.data;

import java.io.Serializable;

import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONObject;

public class ConquerJourney$Result implements Serializable
{
	private static final long serialVersionUID = 1L;

	public boolean win;

	public String playback;

	public int reputation;

	public Reward[] robRewards;

	public Reward[] battleRewards;

	public Integer[] deadSoldiers;

	public Integer[] killedSoldiers;

	public boolean isDoubleExp;

	public UserAccount defendUser;

	/**
	 * Back-reference to the parent journey, used to reach its attack user and target castle user.
	 */
	final ConquerJourney owner;
	public ConquerJourney$Result(ConquerJourney journey)
	{
		owner = journey;
		isDoubleExp = false;
		reputation = 0;
	}

	public UserAccount getAttackUser()
	{
		return owner.attackUser;
	}

	/**
	 * Missing keys fall back to false, 0 or null, so a partial result still loads.
	 */
	public void loadFromJson(JSONObject json)
	{
		win = json.optBoolean("win");
		playback = JsonUtils.optStringOrNull(json, "play_b", null);
		deadSoldiers = JsonUtils.optIntegerArray(json, "soldiers_d");
		killedSoldiers = JsonUtils.optIntegerArray(json, "kil");
		battleRewards = Reward.parseRewards(json.optJSONArray("rew"));
		robRewards = Reward.parseRewards(json.optJSONArray("rob_rew"));
		isDoubleExp = json.optBoolean("xp", false);
		reputation = json.optInt("repu", 0);
		// The defender is parsed only when present, and defendUser stays null otherwise.
		if (json.has("de_user"))
		{
			defendUser = new UserAccount();
			defendUser.parseJson(json.optJSONObject("de_user"));
		}
	}

	/**
	 * Returns null when nobody defended or the castle owner defended; it returns the castle owner
	 * only when someone else stood in.
	 */
	public UserAccount getOpposingUser()
	{
		return defendUser == null || defendUser.getKey().equals(owner.targetCastleUser.getKey()) ? null :
				owner.targetCastleUser;
	}

	public ConquerJourney getJourney()
	{
		return owner;
	}

	public boolean hasOtherDefender()
	{
		return defendUser != null && !defendUser.getKey().equals(owner.targetCastleUser.getKey());
	}

	/**
	 * Compares against the local user's key from DataManager, not against the castle owner.
	 */
	public boolean hasDefenderNotMe()
	{
		return defendUser != null && !defendUser.getKey().equals(DataManager.instance.getMyUserKey());
	}

	/**
	 * True when the target castle belongs to the local user and a different user defended it.
	 */
	public boolean isDefendedByMe()
	{
		return owner.targetCastleUser != null && hasDefenderNotMe()
				&& DataManager.instance.getMyUserKey().equals(owner.targetCastleUser.getKey());
	}
}
