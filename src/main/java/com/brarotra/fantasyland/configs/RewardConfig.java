/*
 * Holds the single shared reward configuration: a normal tier, a VIP tier and a list of level
 * ranges. load fills them from the "pr" and "fr" arrays. getCount and getValue choose a tier by
 * the isVip flag, and getRangeValue scans the ranges.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.server.JsonUtils;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardConfig
{
    public static final RewardConfig INSTANCE = new RewardConfig();

    private RewardTier normal;

    private RewardTier vip;

    private LinkedList<RangeEntry> ranges;

    private RewardConfig()
    {
    }

    /**
     * The index is 1-based. With values [5,10,20], index 3 gives 20 and index 4 gives -1; a
     * missing tier also gives -1.
     */
    private int lookup(int index, RewardTier tier)
    {
        if (tier == null)
            return -1;
        
        if (index - 1 < tier.values.length)
            return tier.values[index - 1];
        
        return -1;
    }

    public int getRangeValue(int level)
    {
        if (ranges != null)
        {
            // The first range that contains the level wins, with both ends inclusive. With ranges
            // 1 to 10 mapped to 2, level 10 gives 2.
            for (int index = 0; index < ranges.size(); index++)
            {
                RangeEntry e = ranges.get(index);
                if (level >= e.startLevel && level <= e.endLevel)
                    return e.value;
            }
        }
        
        // Levels outside every range, or all levels before "fr" is loaded, get 1.
        return 1;
    }

    public int getCount(boolean isVip)
    {
        if (isVip)
            return vip != null ? vip.count : 0;
        
        return normal != null ? normal.count : 0;
    }

    public int getValue(boolean isVip, int value)
    {
        return lookup(value, isVip ? vip : normal);
    }

    public void load(JSONObject json)
    {
        JSONArray jArray = json.optJSONArray("pr");
        // Tiers are read only when exactly two objects are present. An entry is marked VIP by its
        // "vip" flag, so two non-VIP entries leave the second as normal and the VIP tier
        // unchanged.
        if (jArray != null && jArray.length() == 2)
        {
            try
            {
                for (int i = 0; i < jArray.length(); ++i)
                {
                    JSONObject jObject = jArray.getJSONObject(i);
                    if (jObject.optBoolean("vip", false))
                    {
                        vip = new RewardTier();
                        vip.count = jObject.optInt("count", 0);
                        vip.values = JsonUtils.toIntArray(jObject.optJSONArray("mojo"));
                    }
                    else
                    {
                        normal = new RewardTier();
                        normal.count = jObject.optInt("count", 0);
                        normal.values = JsonUtils.toIntArray(jObject.optJSONArray("mojo"));
                    }
                }
            }
            catch (JSONException e)
            {
            }
        }
        
        jArray = json.optJSONArray("fr");
        if (jArray != null)
        {
            // A present "fr" replaces the earlier ranges; when it is absent, the old list is kept.
            if (ranges == null)
                ranges = new LinkedList<RangeEntry>();
            else
                ranges.clear();
            
            for (int i = 0; i < jArray.length(); ++i)
            {
                // Each row is guarded on its own, so a malformed row is skipped and the others
                // still load.
                try
                {
                    JSONArray range = jArray.getJSONArray(i);
                    RangeEntry e = new RangeEntry();
                    e.startLevel = range.getInt(0);
                    e.endLevel = range.getInt(1);
                    e.value = range.getInt(2);
                    ranges.add(e);
                }
                catch (Exception x)
                {
                }
            }
        }
    }
}
