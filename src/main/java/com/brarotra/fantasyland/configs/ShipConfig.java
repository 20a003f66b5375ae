/*
 * Holds ship data loaded from one JSON object: a level, a cost array, per-level HP values and a
 * list of ShipInfo built per element. Lookups return null or 0 until loadFromJson has filled the
 * matching part.
 */
package com.brarotra.fantasyland.configs;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brarotra.fantasyland.server.JsonUtils;

public class ShipConfig
{
    public static final ShipConfig instance = new ShipConfig();
    
    private int level;
    private int[] hpLevels;
    private int[] cost;
    private LinkedList<ShipInfo> ships;

    private ShipConfig()
    {
    }

    public int getLevel()
    {
        return level;
    }

    public ShipInfo getShip(int type)
    {
        if (ships == null)
            return null;

        for (ShipInfo ship : ships)
        {
            if (ship.type == type)
                return ship;
        }
        return null;
    }

    /**
     * A null json changes nothing. Otherwise lv (0 when absent), cost and hplv are replaced first.
     * The ship list is replaced only when ship is a non-empty array, so a later load without ships
     * keeps the earlier list. A non-object element ends the loop and keeps the ships added so far.
     */
    public void loadFromJson(JSONObject json)
    {
        try
        {
            if (json == null)
                return;

            level = json.optInt("lv");
            cost = JsonUtils.toIntArray(json.optJSONArray("cost"));
            hpLevels = JsonUtils.toIntArray(json.optJSONArray("hplv"));

            JSONArray shipJson = json.optJSONArray("ship");
            if (shipJson == null || shipJson.length() <= 0)
                return;

            if (ships == null)
                ships = new LinkedList();
            else
                ships.clear();

            for (int i = 0; i < shipJson.length(); i++)
            {
                ShipInfo info = ShipInfo.parseShip(shipJson.getJSONObject(i));
                if (info != null)
                    ships.add(info);
            }
        }
        catch (JSONException e)
        {

        }
    }

    /**
     * Returns 0 for a negative level, for a level past the end or before hpLevels is loaded; with
     * [10,20], level 1 gives 20 and level 2 gives 0.
     */
    public int getHpLevel(int level)
    {
        if (hpLevels == null || level <= -1 || level >= hpLevels.length)
            return 0;

        return hpLevels[level];
    }

    public int[] getCost()
    {
        return cost;
    }
}
