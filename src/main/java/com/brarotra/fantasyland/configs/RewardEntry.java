/*
 * One alliance reward entry: an id, default 0 when absent, and the rewards parsed from
 * "alliRewards".
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.data.Reward;

import org.json.JSONObject;

public class RewardEntry
{
    public int id;

    public Reward[] rewards;

    public void load(JSONObject jsonObject)
    {
        id = jsonObject.optInt("id");
        rewards = Reward.parseRewards(jsonObject.optJSONArray("alliRewards"));
    }
}
