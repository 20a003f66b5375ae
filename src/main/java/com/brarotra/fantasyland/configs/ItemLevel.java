/*
 * Reads an id and level pair from the first two elements of a JSON array. A null array returns
 * null.
 */
package com.brarotra.fantasyland.configs;

import org.json.JSONArray;

public class ItemLevel
{
    public int id;

    public int level;

    public static ItemLevel parse(JSONArray jArray)
    {
        if (jArray == null)
            return null;

        ItemLevel itemLevel = null;
        try
        {
            itemLevel = new ItemLevel();
            itemLevel.id = jArray.getInt(0);
            itemLevel.level = jArray.getInt(1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // A short or non-numeric array is logged and yields null, so callers skip it.
            itemLevel = null;
        }

        return itemLevel;
    }
}
