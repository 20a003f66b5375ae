/*
 * Record filled from JSON; a null object leaves every field as it was, and a missing count takes
 * GameConfig.mpvpMaxInvite rather than 0.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.configs.GameConfig;

import org.json.JSONObject;

class ItemRecord
{
    public long id = 0;
    public int count;
    public boolean pos = false;

    public void loadJson(JSONObject json)
    {
        if (json != null)
        {
            id = json.optLong("id", 0);
            pos = json.optBoolean("pos", false);
            count = json.optInt("count", GameConfig.mpvpMaxInvite);
        }
    }
}
