/*
 * Models one conquer journey (an attack on a target castle) loaded from server JSON, with its
 * timing, status, users, battle layout and per-battle results. loadFromJson parses the attack and
 * target users and isAttacking first, because the role checks and the friend-battle flag at its
 * end read them. Status codes map as 0 initial, 1 active, 2 expired, 3 finished, and only finished
 * journeys carry results. Journeys count down through Counter and sort by finish time.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.data.battle.BattleLayout;
import com.brarotra.fantasyland.data.battle.BattleSegmentLayout;
import com.brarotra.fantasyland.game.Counter;
import com.brarotra.fantasyland.server.JsonUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConquerJourney implements Counter, Serializable, Comparable
{
	private static final long serialVersionUID = 4L;

	public String key;

	public String jailKey;

	public long journeyTime;

	public long finishTime;

	public long localFinishTime;

	public int status;

	public ConquerJourney$Result[] results;

	UserAccount attackUser;

	UserAccount targetCastleUser;

	public BattleLayout battleLayout;

	public int reputation;

	private boolean isAttacking;

	private boolean isFriendBattle;



	/**
	 * Seconds left against the device clock, not the server's finishTime; for example 90500 ms
	 * remaining gives 90, and the value goes negative once the finish time has passed.
	 */
	@Override
	public int getCount()
	{
		return (int) ((localFinishTime - System.currentTimeMillis()) / 1000);
	}

	@Override
	public void setCount(int count)
	{

	}

	/**
	 * Fields are read in dependency order: the status before results, and both users before
	 * isFriendBattle.
	 */
	public void loadFromJson(JSONObject json)
	{
		key = JsonUtils.optStringOrNull(json, "key", null);
		finishTime = json.optLong("f_time", 0);
		journeyTime = json.optLong("j_time", 0);

		// The server's timeLeft is in seconds and is anchored to the local clock here, so the
		// countdown does not depend on clock agreement with the server.
		localFinishTime = System.currentTimeMillis() + 1000 * json.optLong("timeLeft", 0);

		jailKey = JsonUtils.optStringOrNull(json, "jail_k", null);
		isAttacking = json.optBoolean("attack");
		JSONObject battleJson = json.optJSONObject("battleLay");
		if (battleJson != null)
		{
			battleLayout = new BattleLayout();
			battleLayout.fromJson(battleJson);
		}

		if (json.has("attackUser"))
		{
			attackUser = new UserAccount();
			attackUser.parseJson(json.optJSONObject("attackUser"));
		}

		if (json.has("targetUser"))
		{
			targetCastleUser = new UserAccount();
			targetCastleUser.parseJson(json.optJSONObject("targetUser"));
		}

		status = json.optInt("status", 0);

		// Results and the summed reputation are rebuilt only for status 3; otherwise both keep
		// whatever they held before.
		if (isFinished())
		{
			reputation = 0;

			JSONArray array = json.optJSONArray("re");
			final int length = array.length();
			results = new ConquerJourney$Result[length];
			for (int i = 0; i < length; ++i)
			{
				JSONObject resultJson = array.optJSONObject(i);
				ConquerJourney$Result result = new ConquerJourney$Result(this);
				result.loadFromJson(resultJson);
				results[i] = result;

				// Journey reputation is the sum over all battles, for example results of 5 and 3
				// give 8.
				reputation += result.reputation;
			}
		}

		// Set only when the journey is neither someone else attacking nor a defence of someone
		// else's castle, and then taken from the opponent.
		isFriendBattle = (!isDefendingOthers() && !isAttackingOthers()) ? getOpponentUser().isLocalUser() : false;
	}

	public String getKey()
	{
		return key;
	}

	public String getJailKey()
	{
		return jailKey;
	}

	/**
	 * Sorts by finish time descending, so a journey finishing at 2000 comes before one at 1000;
	 * ties fall back to key order, and equal keys give 0.
	 */
	public int compareByFinish(ConquerJourney another)
	{
		if (equals(another))
			return 0;

		if (finishTime != another.finishTime)
			return finishTime > another.finishTime ? -1 : 1;

		return key.compareTo(another.key);
	}

	@Override
	public int compareTo(Object another)
	{
		return compareByFinish((ConquerJourney) another);
	}

	public BattleLayout getBattleLayout()
	{
		return battleLayout;
	}

	/**
	 * A friend helped the attack when the battle layout holds a segment besides the attacker's own.
	 */
	public boolean hasAttackHelper()
	{
		return battleLayout != null && battleLayout.getSegmentCount() > 1;
	}

	/**
	 * The helping friend's segment, the one after the attacker's; null when nobody helped.
	 */
	public BattleSegmentLayout getAttackHelper()
	{
		return hasAttackHelper() ? battleLayout.getSegment(1) : null;
	}

	public UserAccount getTargetCastleUser()
	{
		return targetCastleUser;
	}

	@Override
	public boolean equals(Object o)
	{
		// Identity is the server key alone.
		return key.equals(((ConquerJourney) o).key);
	}

	public boolean isMyAttack()
	{
		// True only for attacks launched by the local user.
		return isAttacking && DataManager.instance.isMyUserKey(attackUser.getKey());
	}

	public boolean isAttackingOthers()
	{
		return attackUser != null && isAttacking && !DataManager.instance.isMyUserKey(attackUser.getKey());
	}

	/**
	 * A defence is "of others" when the target castle's key differs from the local user's key.
	 */
	public boolean isDefendingOthers()
	{
		String myKey = DataManager.instance.getMyUserKey();
		return myKey != null &&
				targetCastleUser != null &&
				!isAttacking &&
				!myKey.equals(targetCastleUser.getKey());
	}

	public boolean isInitialStatus()
	{
		return status == 0;
	}

	public boolean isFinished()
	{
		return status == 3;
	}

	public boolean isExpired()
	{
		return status == 2;
	}

	public boolean isActive()
	{
		return status == 1;
	}

	public boolean isEnded()
	{
		return isFinished() || isExpired();
	}

	/**
	 * The journey counts as won when its first battle result is a win; without results it is
	 * false.
	 */
	public boolean isWon()
	{
		return results != null ? results[0].win : false;
	}

	public UserAccount getAttackUser()
	{
		return attackUser;
	}

	public UserAccount getOpponentUser()
	{
		// The opponent is the castle owner when attacking and the attacker otherwise.
		return isAttacking ? targetCastleUser : attackUser;
	}

	public String getOpponentId()
	{
		return getOpponentUser().getKey();
	}

	public String getOpponentName()
	{
		return getOpponentUser().getName();
	}

	public ConquerJourney$Result getFirstResult()
	{
		return results[0];
	}

	public boolean isFriendBattle()
	{
		return isFriendBattle;
	}
}
