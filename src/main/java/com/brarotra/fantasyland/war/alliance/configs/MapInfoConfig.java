/*
 * Loads map HP, action points per unit and a tile string from JSON, turning backslash-escaped
 * quotes in the tile into plain ones.
 */
package com.brarotra.fantasyland.war.alliance.configs;

import org.json.JSONObject;

public class MapInfoConfig
{
    public int totalHp;
    public float apPerUnit;
    public String tile;

    public void load(JSONObject json)
    {
        totalHp = json.optInt("totalH");
        apPerUnit = (float) json.optDouble("apUnit");
        tile = json.optString("tile");
        tile = tile.replace("\\\"", "\"");
    }
}
