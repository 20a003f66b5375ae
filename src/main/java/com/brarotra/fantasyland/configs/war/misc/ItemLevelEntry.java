/*
 * Holds one level step read from a JSON object. Its level and stone amount default to 0, and its
 * material map stays null when the object has no "mtrl" array.
 */
package com.brarotra.fantasyland.configs.war.misc;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ItemLevelEntry
{
    private int level;
    private int stone;
    private Map materials;
    
    public int getLevel()
    {
        return level;
    }
    
    public void load(final JSONObject jsonData) throws JSONException
    {
        level = jsonData.optInt("level", 0);
        stone = jsonData.optInt("stone", 0);
        materials = ItemMiscManager.parseMaterials(jsonData);
    }

    public int getStone()
    {
        return stone;
    }
    
    public Map getMaterials()
    {
        return materials;
    }

}
