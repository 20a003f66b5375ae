/*
 * Holds the per-level bless table parsed from the config's "bless" section and serves its entries
 * by index. ConfigManager passes that section to load, and getBless returns the entry for an
 * index, or null before any successful load or when the index is out of range.
 */
package com.brarotra.fantasyland.configs;

import android.util.Log;

import com.brarotra.fantasyland.configs.war.BlessSkillConfig;
import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlessConfig
{
    public static final BlessConfig instance = new BlessConfig();
    private BlessConfig()
    {
    }
    
    private TechLevelEntry[] blessLevels;
    public TechLevelEntry getBless(int blessId)
    {
        return (blessLevels != null && blessId >= 0 && blessId < blessLevels.length) ? blessLevels[blessId] : null;
    }
    
    /**
     * Needs "bless_cost" (one int array per level) and "bless_tex" (one float bonus per level) of
     * equal length. A null section, a missing key or a length mismatch leaves the previous table
     * untouched. For example, costs [[10,20],[30]] with bonuses [0.5,1.0] give two entries, and
     * entry 0 has levels {10,20} and bonus 0.5. A bad element inside the loop stops it with the
     * new table already in place, so the later slots stay null.
     */
    public void load(JSONObject bonusJson)
    {
        try
        {
            if (bonusJson == null)
            {
                return;
            }
            JSONArray blessCost = bonusJson.getJSONArray("bless_cost");
            float[] blessBonus = JsonUtils.toFloatArray(bonusJson.getJSONArray("bless_tex"));
            if (blessCost == null || blessBonus == null || blessCost.length() != blessBonus.length)
            {
                Log.e("bless", "config error");
                return;
            }
            blessLevels = new TechLevelEntry[blessCost.length()];
            for (int i = 0; i < blessCost.length(); i++)
            {
                TechLevelEntry entry = new TechLevelEntry();
                entry.levels = JsonUtils.toIntArray(blessCost.getJSONArray(i));
                entry.bonus = blessBonus[i];
                blessLevels[i] = entry;
            }
            new BlessSkillConfig();
        }
        catch (JSONException ex)
        {
        }
    }
}
