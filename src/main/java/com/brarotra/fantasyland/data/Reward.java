/*
 * Represents a reward as an item id and a count, converting between JSON arrays, flat int arrays
 * laid out as id,count pairs, and markup text for display. Parsing always goes through
 * JsonUtils.toIntArray and then fromIntArray, so the JSON form is the same flat pair list. Null
 * input yields null output throughout.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland.ui.UiUtils;

import java.io.Serializable;

import org.json.JSONArray;
import org.json.JSONObject;

public class Reward implements Serializable
{
	private static final long serialVersionUID = 1L;

	public int id;

	public int count;

	public Reward(int id, int count)
	{
		this.id = id;
		this.count = count;
	}

    public Reward(GlobalType type, int count)
    {
        this(type.getId(), count);
    }

	/**
	 * Each entry renders as an image tag, "x", the count and two spaces; a "<br/>" follows every
	 * maxEachRow-th entry, so with 4 per row the breaks come after entries 3 and 7 (indexes).
	 */
	public static String formatRewards(Reward[] rewards, int maxEachRow)
	{
		if (rewards != null)
		{
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < rewards.length; ++i)
			{
				Reward reward = rewards[i];
				builder.append(UiUtils.toRewardImageTag(reward.id));
				builder.append("x");
				builder.append(reward.count);
                builder.append("  ");

                if (i % maxEachRow == maxEachRow - 1)
                    builder.append("<br/>");
			}

			return builder.toString();
		}

		return null;
	}

    public static String formatRewardsCompact(Reward[] rewards)
    {
        return formatRewards(rewards, 4);
    }

	public static int[] toIntArray(Reward[] rewards)
	{
		if (rewards != null)
		{
			// Null entries leave their id,count slots at 0,0.
			int[] array = new int[rewards.length * 2];
			for (int i = 0; i < rewards.length; ++i)
			{
				Reward reward = rewards[i];
				if (reward != null)
				{
					array[i * 2] = reward.id;
					array[i * 2 + 1] = reward.count;
				}
			}

			return array;
		}

		return null;
	}

	public static int[] toIntArrayScaled(Reward[] rewards, float xpFactor)
	{
		if (rewards != null)
		{
			int[] array = new int[rewards.length * 2];
			for (int i = 0; i < rewards.length; ++i)
			{
				Reward reward = rewards[i];
				if (reward != null)
				{
					array[i * 2] = reward.id;
					int count = reward.count;
					// Only experience counts are scaled, with truncation; for example 15 at a
					// factor of 1.5 gives 22.
					if (reward.id == GlobalType.xp.getId())
						count = (int) (count * xpFactor);
					array[i * 2 + 1] = count;
				}
			}

			return array;
		}

		return null;
	}

	public static Reward[] parseRewards(JSONArray jsonArray)
	{
		return jsonArray == null ? null : fromIntArray(JsonUtils.toIntArray(jsonArray));
	}

	public static Reward[] parseBattleRewards(JSONObject json)
	{
		return parseRewardsField(json, "rew");
	}

	public static Reward[] parseRobRewards(JSONObject json)
	{
		return parseRewardsField(json, "r_rew");
	}

    public static Reward[] parseTaxRewards(JSONObject json)
    {
        return parseRewardsField(json, "tax_rew");
    }

	/**
	 * Returns null both when the field is missing and when it is not an array.
	 */
	public static Reward[] parseRewardsField(JSONObject json, String field)
	{
		return json.has(field) ? parseRewards(json.optJSONArray(field)) : null;
	}

	public static Reward[] fromIntArray(int[] array)
	{
		if (array != null)
		{
			// Pairs are read two at a time, so a trailing odd element is dropped; for example, 5
			// ints give 2 rewards.
			int length = array.length / 2;
			Reward[] rewards = new Reward[length];
			for (int i = 0; i < length; ++i)
				rewards[i] = new Reward(array[i * 2], array[i * 2 + 1]);
			return rewards;
		}

		return null;
	}
}
