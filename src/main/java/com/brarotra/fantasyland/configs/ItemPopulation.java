/*
 * Builds one population row from a JSON object with level, count and a cost array. A null input
 * gives null.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONObject;

public class ItemPopulation
{
    public int level;

    public int count;

    public int[] costs;

    public static ItemPopulation parse(JSONObject jsonObject)
    {
        if (jsonObject == null)
            return null;

        ItemPopulation itemPopulation = null;
        try
        {
            itemPopulation = new ItemPopulation();
            // getInt and getJSONArray throw when a key is missing or of the wrong type. In that
            // case the partly built object is discarded and null is returned.
            itemPopulation.level = jsonObject.getInt("level");
            itemPopulation.count = jsonObject.getInt("count");
            itemPopulation.costs = JsonUtils.toIntArray(jsonObject.getJSONArray("cost"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            itemPopulation = null;
        }

        return itemPopulation;
    }
}
