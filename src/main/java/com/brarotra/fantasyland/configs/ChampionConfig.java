/*
 * Holds champion event config that arrives in separate pieces: reward ids by id, the victory and
 * joker levels, two reward configs, two battle setups and a status object. Each load method
 * replaces only its own fields, and the getters return them as stored. Paired values are indexed
 * by position, entry 0 being the first side and entry 1 the second. The status object is created
 * lazily by loadSettings or getSettings and holds the title.
 */
package com.brarotra.fantasyland.configs;

import android.util.SparseArray;

import com.brarotra.fantasyland.data.operation.PlayerBattleData;
import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChampionConfig
{
	public static final ChampionConfig instance = new ChampionConfig();

	public int getVictoryLevel()
	{
		return victoryLevel;
	}

	/**
	 * true returns entry 0 of loadRewardConfigs and false entry 1; both are null before that call.
	 */
	public ChampionUsers getRewardConfig(boolean attacker)
	{
		return attacker ? firstRewardConfig : secondRewardConfig;
	}

	/**
	 * Does nothing until settings exists, so a title set before loadSettings or getSettings is
	 * lost.
	 */
	public void setTitle(String title)
	{
		if (settings != null)
		{
			settings.key = title;
		}
	}

	/**
	 * Clears only when the input has entries; an error midway leaves the entries read before it.
	 */
	public void loadRewardsById(JSONArray json)
	{
		if (json != null && json.length() > 0)
		{
			rewardsById.clear();
			try
			{
				for (int i = 0; i < json.length(); ++i)
				{
					JSONObject obj = json.getJSONObject(i);
					final int id = obj.getInt("id");
					int[] rewards = JsonUtils.toIntArray(obj.getJSONArray("rew"));
					rewardsById.append(id, rewards);
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	public void loadLevels(JSONObject json)
	{
		if (json == null)
		{
			return;
		}

		try
		{
			// Missing keys give 0; a missing "rwd" array throws after these two are set, leaving
			// rewardIds as it was.
			victoryLevel = json.optInt("vlv");
			jokerLevel = json.optInt("jlv");
			rewardIds = JsonUtils.toIntArray(json.getJSONArray("rwd"));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	public int getJokerLevel()
	{
		return jokerLevel;
	}

	public PlayerBattleData getOperation(boolean first)
	{
		return first ? firstOperation : secondOperation;
	}

	public void loadRewardConfigs(JSONArray json)
	{
		// Anything but exactly two entries leaves the current configs untouched; a parse error
		// after they are created leaves the new ones partly loaded.
		if (json == null || json.length() != 2)
			return;

		firstRewardConfig = new ChampionUsers(this);
		secondRewardConfig = new ChampionUsers(this);
		try
		{
			firstRewardConfig.load(json.getJSONObject(0));
			secondRewardConfig.load(json.getJSONObject(1));
		}
		catch (JSONException e)
		{
		}
	}

	public void loadSettings(JSONObject json)
	{
		if (settings == null)
		{
			settings = new ChampionStatus(this);
		}
		settings.load(json);
	}

	public void loadOperations(JSONArray json)
	{
		// Same rule as loadRewardConfigs: exactly two entries, first side then second.
		if (json == null || json.length() != 2)
			return;

		firstOperation = new PlayerBattleData();
		secondOperation = new PlayerBattleData();
		try
		{
			firstOperation.readFromJson(json.getJSONObject(0));
			secondOperation.readFromJson(json.getJSONObject(1));
		}
		catch (JSONException e)
		{
		}
	}

	public int[] getRewardIds()
	{
		return rewardIds;
	}

	public String getTitle()
	{
		return settings != null ? settings.key : null;
	}

	public ChampionStatus getSettings()
	{
		if (settings == null)
		{
			settings = new ChampionStatus(this);
		}

		return settings;
	}

	public SparseArray getRewardsById()
	{
		return rewardsById;
	}

	private int jokerLevel;
	private int victoryLevel;
	private int[] rewardIds;

	private ChampionStatus settings;

	private ChampionUsers firstRewardConfig;
	private ChampionUsers secondRewardConfig;

	private PlayerBattleData firstOperation;
	private PlayerBattleData secondOperation;

	private SparseArray rewardsById;

	private ChampionConfig()
	{
		rewardsById = new SparseArray();
	}

	public enum State
	{
		Init,
		Fighting,
		Final
	}
}
