/*
 * Parses one ship entry from JSON and maps its type id to a name string, an icon drawable and a
 * model resource for ship1, ship2 and ship3.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONObject;

public class ShipInfo
{
    public int type;
    public int[] cost;
    public int population;
    public int hp;

    public float speed;

    /**
     * The keys t, pop and hp are required; if any is missing or is not an int, the exception is
     * caught and null is returned. cost is read with optJSONArray, and sp defaults to 1.
     */
    public static ShipInfo parseShip(JSONObject json)
    {
        if (json == null)
            return null;

        try
        {
            ShipInfo info = new ShipInfo();
            info.type = json.getInt("t");
            info.cost = JsonUtils.toIntArray(json.optJSONArray("cost"));
            info.population = json.getInt("pop");
            info.hp = json.getInt("hp");
            info.speed = (float) json.optDouble("sp", 1);
            return info;
        }
        catch (Exception e)
        {

        }
        return null;
    }

    /**
     * Returns null for any type other than ship1, ship2 or ship3, and otherwise the resource text
     * through UiUtils.getString2.
     */
    public String getName()
    {
        int ret = 0;
        if (type == GlobalType.ship1.getId())
        {
            ret = R.string.ship_50001;
        }
        else if (type == GlobalType.ship2.getId())
        {
            ret = R.string.ship_50002;
        }
        else if (type == GlobalType.ship3.getId())
        {
            ret = R.string.ship_50003;
        }

        return ret != 0 ? UiUtils.getString2(ret) : null;
    }

    /**
     * Returns 0 for any other type, and getModelRes below does the same.
     */
    public int getIconRes()
    {
        int ret = 0;
        if (type == GlobalType.ship1.getId())
        {
            ret = R.drawable.ship_50001;
        }
        else if (type == GlobalType.ship2.getId())
        {
            ret = R.drawable.ship_50002;
        }
        else if (type == GlobalType.ship3.getId())
        {
            ret = R.drawable.ship_50003;
        }

        return ret;
    }

    public int getModelRes()
    {
        int ret = 0;
        if (type == GlobalType.ship1.getId())
        {
            ret = R.raw.warship1;
        }
        else if (type == GlobalType.ship2.getId())
        {
            ret = R.raw.warship2;
        }
        else if (type == GlobalType.ship3.getId())
        {
            ret = R.raw.warship3;
        }

        return ret;
    }
}
