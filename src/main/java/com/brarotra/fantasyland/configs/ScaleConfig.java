/*
 * Maps levels to values read from a JSON array and uses them to divide an item value. loadFromJson
 * must run with a non-null array before either getter, because values stays null until then.
 */
package com.brarotra.fantasyland.configs;

import android.util.SparseArray;

import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScaleConfig
{
    private SparseArray values;

    public static final ScaleConfig instance = new ScaleConfig();

    private static String key = "rs";
    private static float scale = 0.8f;

    public int getMappedValue(int level)
    {
        Object value = values.get(level);
        if (value != null)
            return (Integer)value;

        return -1;
    }

    /**
     * The first entry of each element's rs array holds a [key, value] pair. A missing key or a bad
     * element throws, and the empty catch keeps the pairs read so far.
     */
    public void loadFromJson(JSONArray levels)
    {
        if (levels == null)
            return;

        values = new SparseArray();
        try
        {
            for (int i = 0; i < levels.length(); i++)
            {
                JSONObject o = levels.getJSONObject(i);
                JSONArray a = o.getJSONArray(key).getJSONArray(0);
                values.append(a.getInt(0), a.getInt(1));
            }
        }
        catch (Exception e) {}
    }

    /**
     * Uses 8 when the level has no entry. For example, a mapped value of 4 and an item value of 50
     * for level-10000 give (int)(0.8*50/4) = 10.
     */
    public int getScaledValue(int level)
    {
        Object low = values.get(level);
        if (low == null)
            low = 8;

        return (int)(scale * ItemMiscManager.instance.getItemValue(level - 10000) / (Integer)low);
    }
}
