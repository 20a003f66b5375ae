/*
 * Parses one range reward from JSON: "s" and "e" give the start and end (-1 when absent), "rwd1"
 * the reward text (null when absent), and "rwd2" the reward id array. A null object yields null
 * instead of an instance.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONObject;

public class RangeReward
{
    public int start;
    public int end;
    public String rewardText;
    public int[] rewardIds;
    
    public static RangeReward parse(JSONObject rawData)
    {
        if (rawData != null)
        {
            RangeReward rewardData = new RangeReward();
            rewardData.start = rawData.optInt("s", -1);
            rewardData.end = rawData.optInt("e", -1);
            rewardData.rewardText = rawData.optString("rwd1", null);
            rewardData.rewardIds = JsonUtils.toIntArray(rawData.optJSONArray("rwd2"));
            return rewardData;
        }
        return null;
    }
}
