/*
 * Parses a star threshold and its reward ids from a JSON object. A null input gives null, and
 * stars defaults to 0.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONObject;

public class StarReward
{
    public int stars;

    public int[] rewards;

    public static StarReward parse(JSONObject jsonObject)
    {
        if (jsonObject == null)
            return null;

        StarReward starReward = null;
        try
        {
            starReward = new StarReward();
            starReward.stars = jsonObject.optInt("stars");
            // Uses an optional read, so a missing "rew" does not reject the object; only an
            // exception yields null.
            starReward.rewards = JsonUtils.optIntArray(jsonObject, "rew");
        }
        catch (Exception e)
        {
            starReward = null;
        }

        return starReward;
    }
}
