/*
 * Holds the single shared alliance configuration, which load fills from one server JSON object and
 * the getters then read. load first reads the gold, coin and time-zone limits, then the level
 * count and cost array, then builds four tables in order: levels by id, populations by level,
 * stage rules as a list, and rewards by id. Any exception in load ends it silently at that step.
 * Tables built before the failure stay replaced, and tables after it keep their previous contents,
 * or null on a first load.
 */
package com.brarotra.fantasyland.configs;

import android.util.SparseArray;

import com.brarotra.fantasyland.server.JsonUtils;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllianceConfig 
{
    /**
     * Eagerly created singleton; the private constructor means every caller shares this one
     * instance.
     */
    public static final AllianceConfig INSTANCE = new AllianceConfig();

    private int allLevel;

    /**
     * Maps ItemLevel.id to ItemLevel; entries with equal ids keep only the last one parsed.
     */
    private SparseArray levels;

    private SparseArray populations;

    private SparseArray rewards;

    private int[] costs;

    private LinkedList stageRules;

    private int timeZone;

    private int maxGold;

    private int maxCoin;

    private AllianceConfig()
    {
    }

    public int getAllLevel()
    {
        return allLevel;
    }

    public ItemLevel getLevel(int id)
    {
        return (ItemLevel) levels.get(id);
    }

    /**
     * Must run before the table getters, which otherwise dereference or return null fields.
     */
    public void load(JSONObject json)
    {
        try
        {
            // Absent keys fall back to these defaults; a present but non-numeric value also falls
            // back under optInt.
            maxGold = json.optInt("maxg", 200000);
            maxCoin = json.optInt("maxc", 100000);
            timeZone = json.optInt("tz", 8);

            // Unlike the opt reads above, getJSONObject and getInt throw when "allicc" or "level"
            // is missing, so the tables below are never rebuilt.
            JSONObject costJson = json.getJSONObject("allicc");
            allLevel = costJson.getInt("level");
            this.costs = JsonUtils.toIntArray(costJson.getJSONArray("cost"));

            levels = new SparseArray();
            JSONArray jArray = json.getJSONArray("allilv");
            for (int i = 0; i < jArray.length(); ++i)
            {
                ItemLevel itemLevel = ItemLevel.parse(jArray.getJSONArray(i));
                // Malformed rows make ItemLevel.parse return null and are skipped, so one bad row
                // does not stop the rest.
                if (itemLevel != null)
                    levels.append(itemLevel.id, itemLevel);
            }
            populations = new SparseArray();
            jArray = json.getJSONArray("allipop");

            for (int i = 0; i < jArray.length(); ++i)
            {
                ItemPopulation itemPopulation = ItemPopulation.parse(jArray.getJSONObject(i));
                if (itemPopulation != null)
                    populations.append(itemPopulation.level, itemPopulation);
            }

            stageRules = new LinkedList();
            jArray = json.getJSONArray("sr");
            // The array is flat and read in steps of three as start id, end id and value. For
            // example, [1,10,5,11,20,8] gives two records. A length that is not a multiple of
            // three throws on the last partial triple, so the rewards step below is not reached.
            for (int i = 0; i < jArray.length(); i += 3)
            {
                SrRecord record = new SrRecord();
                record.startId = jArray.getInt(i);
                record.endId = jArray.getInt(i + 1);
                record.value = jArray.getInt(i + 2);
                stageRules.add(record);
            }

            rewards = new SparseArray();
            // Rewards are optional: when "rew" is missing, the table stays empty rather than null.
            jArray = json.optJSONArray("rew");
            if (jArray != null)
            {
                int length = jArray.length();
                for (int index = 0; index < length; index++)
                {
                    RewardEntry entry = new RewardEntry();
                    entry.load(jArray.getJSONObject(index));
                    // put keeps keys sorted, so keyAt and getRewardIds return reward ids in
                    // ascending order, and a repeated id replaces the earlier entry.
                    rewards.put(entry.id, entry);
                }
            }
        }
        catch (Exception e)
        {
        }
    }

    public ItemPopulation getPopulation(int level)
    {
        return (ItemPopulation) populations.get(level);
    }

    public int[] getCosts()
    {
        return costs;
    }

    public int getPopulationCount(int level)
    {
        ItemPopulation population = (ItemPopulation) populations.get(level);
        // Returns -1 for a level with no population row, so callers can tell that apart from a
        // real count of 0.
        return population != null ? population.count : -1;
    }

    public LinkedList getStageRules()
    {
        return stageRules;
    }

    public int getMaxGold()
    {
        return maxGold;
    }

    public int getRewardIdAt(int index)
    {
        return rewards != null ? rewards.keyAt(index) : -1;
    }

    public int getMaxCoin()
    {
        return maxCoin;
    }

    public int getTimeZone()
    {
        return timeZone;
    }

    public SparseArray getRewards()
    {
        return rewards;
    }

    /**
     * Returns null only when load never reached the rewards step; otherwise it returns an array,
     * possibly empty, in ascending key order.
     */
    public Integer[] getRewardIds()
    {
        Integer[] rewardIds = null;
        if (rewards != null)
        {
            rewardIds = new Integer[rewards.size()];
            for (int index = 0; index < rewardIds.length; index++)
                rewardIds[index] = rewards.keyAt(index);
        }
        return rewardIds;
    }
}
