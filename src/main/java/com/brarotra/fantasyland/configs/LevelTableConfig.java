/*
 * Maps an id to an int array parsed from the JSON text in GameConfig.petSkillLevels, and answers
 * lookups by index into that array. Parsing happens lazily on the first getLevel call, so
 * GameConfig.loadFromJson must have run before then.
 */
package com.brarotra.fantasyland.configs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brarotra.fantasyland.server.JsonUtils;

public class LevelTableConfig
{
    public static LevelTableConfig instance = new LevelTableConfig();

    private Map levels;

    private LevelTableConfig()
    {

    }

    /**
     * On any error, including null text, the stack trace is printed and the map keeps the entries
     * read so far. levels is then non-null, so parsing is never retried.
     */
    private void parseLevels(String data)
    {
        levels = new HashMap();

        try
        {
            JSONArray array = new JSONArray(data);
            for (int i=0; i<array.length(); i++)
            {
                JSONObject o = array.getJSONObject(i);
                    levels.put(o.getInt("id"), JsonUtils.toIntArray(o.getJSONArray("lv")));

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public int getLevel(int id, int level)
    {
        if (levels == null)
            parseLevels(GameConfig.petSkillLevels);

        if (levels.containsKey(id))
        {
            int[] tokens = (int[])levels.get(id);
            if (level >= 0 && level < tokens.length)
                return tokens[level];
        }
        // Returns -1 when the id is absent or level is out of range; for example, with lv [5,8],
        // level 1 gives 8 and level 2 gives -1.
        return -1;
    }

}
