/*
 * Holds one player's adventure progress, parsed from a JSON object, for three modes: single hero,
 * double hero and protect flag. load fills every per-mode field and the chest set. The per-mode
 * getters then switch on the mode to pick the matching field.
 */
package com.brarotra.fantasyland.data;

import android.util.SparseArray;

import com.brarotra.fantasyland.server.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AdventureData
{
    public enum AdventureMode
    {
        SingleHero,
        DoubleHero,
        ProtectFlag;
    }

    /**
     * Null until load finds a "chest" array. Each id is stored as both key and value, so it works
     * as a set of ids.
     */
    private SparseArray chestItems;
    private int insLv;
    private int pCount;
    private int insLv2;
    private int insLv3;
    private int pCount2;
    private int pCount3;
    private int stars;

    public int getStars()
    {
        return stars;
    }

    public int getInsLv(AdventureMode mode)
    {
        switch (mode)
        {
        case ProtectFlag:
            return insLv3;

        case DoubleHero:
            return insLv2;

        case SingleHero:
        default:
            return insLv;
        }
    }

    public void load(JSONObject jsonObject) throws JSONException
    {
        // Only "ins_lv" is required: getInt throws JSONException when it is missing. The second
        // and third mode levels default to -1, and the counts and stars default to 0.
        insLv = jsonObject.getInt("ins_lv");
        pCount = jsonObject.optInt("p_count", 0);
        insLv2 = jsonObject.optInt("ins_lv2", -1);
        pCount2 = jsonObject.optInt("p_count2", 0);
        insLv3 = jsonObject.optInt("ins_lv3", -1);
        pCount3 = jsonObject.optInt("p_count3", 0);
        stars = jsonObject.optInt("stars", 0);

        int[] chestList = JsonUtils.optIntArray(jsonObject, "chest");
        // When the helper returns null, chestItems is left as it was, so a reload without "chest"
        // keeps the earlier set.
        if (chestList != null)
        {
            chestItems = new SparseArray();
            for (int chest : chestList)
                chestItems.append(chest, chest);
        }
    }

    public boolean hasChest(int item)
    {
        // False both when no chest list was loaded and when the id is absent.
        return chestItems != null && chestItems.get(item) != null;
    }

    /**
     * The highest level reached in the mode (its packed key): the level grid unlocks the levels up
     * to it.
     */
    public int getFightCount(AdventureMode mode)
    {
        return getInsLv(mode);
    }

    public int getPCount(AdventureMode mode)
    {
        switch (mode)
        {
        case ProtectFlag:
            return pCount3;

        case DoubleHero:
            return pCount2;

        case SingleHero:
        default:
            return pCount;
        }
    }
}
