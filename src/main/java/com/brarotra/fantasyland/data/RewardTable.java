/*
 * Holds reward tiers, descriptions and mojo values read from server JSON.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class RewardTable
{
    private Reward[][] rewards;
    private String[] descriptions;
    private int[] mojo;

    public void loadJson(JSONObject json)
    {
        JSONArray array = json.optJSONArray("rew");
        if (array != null)
        {
            int size = array.length();
            // One extra slot is added: index 0 is always a single reward of 2 mojo and JSON entry
            // i lands at i + 1, so 3 entries give length 4. If rew is absent, the previous rewards
            // stay.
            rewards = new Reward[size + 1][];
            rewards[0] = new Reward[] { new Reward(GlobalType.mojo, 2) };
            for (int i = 0; i < size; i++)
            {
                rewards[i + 1] = Reward.parseRewards(array.optJSONArray(i));
            }
        }

        // mojo and des are read whether or not rew exists.
        mojo = JsonUtils.optIntArray(json, "mojo");
        descriptions = JsonUtils.optStringArray("des", json);
    }

    public int[] getMojo()
    {
        return mojo;
    }

    public String[] getDescriptions()
    {
        return descriptions;
    }

    public Reward[][] getRewards()
    {
        return rewards;
    }
}
