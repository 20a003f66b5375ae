/*
 * Holds one integer row from the "co" JSON array per instance. Element 0 of each row encodes a
 * level, and the remaining elements are per-index values.
 */
package com.brarotra.fantasyland.configs.items;

import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeLevels
{
    private Integer[] levels;

    /**
     * Parses upgrade level thresholds from the given JSON object.
     * Returns null if the object does not contain the "co" key.
     */
    public static UpgradeLevels[] parseLevels(JSONObject jobj) throws JSONException
    {
        if (!jobj.has("co"))
        {
            return null;
        }

        JSONArray jlevels = jobj.getJSONArray("co");
        UpgradeLevels[] rtn = new UpgradeLevels[jlevels.length()];
        for (int i = 0; i < rtn.length; i++)
        {
            rtn[i] = new UpgradeLevels();
            rtn[i].levels = JsonUtils.toIntegerArray(jlevels.getJSONArray(i));
        }
        return rtn;
    }

    public int getMaxLevel()
    {
        // Returns the stored first element minus one, so a row starting with 5 reports 4.
        return levels[0] - 1;
    }

    public int getLevelValue(int index)
    {
        // Skips the level slot, so index 0 reads element 1; an index past the end yields 0, which
        // makes hasValueAt false.
        return (index + 1) < levels.length ? levels[index + 1] : 0;
    }

    public boolean hasValueAt(int index)
    {
        return getLevelValue(index) > 0;
    }
}
