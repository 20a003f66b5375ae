/*
 * Parses one hero entry from battle JSON into a hero type plus optional equips and gems arrays.
 * The private constructor leaves fromJson as the only way to create one.
 */
package com.brarotra.fantasyland.ui.mpvpui;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HeroData
{
    public GlobalType heroType;
    public Integer[] equips = null;
    public Integer[] gems = null;

    private HeroData()
    {
    }

    public static HeroData fromJson(JSONObject json) throws JSONException
    {
        HeroData data = new HeroData();
        data.heroType = GlobalType.fromId(json.optInt("type", 150));
        if (json.has("equips"))
            data.equips = JsonUtils.toIntegerArray(json.getJSONArray("equips"));
        if (json.has("gem"))
        {
            JSONArray jsonGems = json.getJSONArray("gem");
            // Each gem is a two-int array, flattened in order, so [[1,2],[3,4]] becomes [1,2,3,4].
            // A gem with fewer than two values throws JSONException.
            data.gems = new Integer[jsonGems.length() * 2];
            for (int i = 0, j = 0; i < jsonGems.length(); ++i)
            {
                JSONArray jsonGem = jsonGems.getJSONArray(i);
                data.gems[j++] = jsonGem.getInt(0);
                data.gems[j++] = jsonGem.getInt(1);
            }
        }

        return data;
    }
}
