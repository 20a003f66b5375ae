/*
 * Holds the player's zombie war progress in one shared static instance and reads the counts of two
 * scroll items from the user's resources. loadFrom fills the fields from a server JSON object.
 * hasZombieData reports whether zombie data has arrived, with a refreshCount of -1 marking that
 * none has.
 */
package com.brarotra.fantasyland.activities.zombiewar;

import com.brarotra.fantasyland.data.CountedRecord;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.server.JsonUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZombieWarState
{
    // *********************************************************************************
    // Item ids
    static public int getScroll1Count()
    {
        // Looks up the player's record for this item; a missing record counts as 0.
        CountedRecord record = DataManager.instance.getUserData().getResources().getPropById(scroll1ItemId);
        return (record != null) ? record.getCount() : 0;
    }

    static public int getScroll2Count()
    {
        CountedRecord record = DataManager.instance.getUserData().getResources().getPropById(scroll2ItemId);
        return (record != null) ? record.getCount() : 0;
    }

    static public int scroll1ItemId = 22265;
    static public int scroll2ItemId = 22267;

    // *********************************************************************************
    // Working item
    public boolean finished;
    public boolean confirmed;
    /**
     * -1 marks that no zombie data has arrived. loadFrom replaces it with refresh_count, or 0 when
     * that key is absent, so a zombie object without refresh_count still counts as data.
     */
    public int refreshCount = -1;
    public int bossLevel;
    public int level;
    public int[] soldiers;
    
    // *********************************************************************************
    // Cache
    private static Map cache = new HashMap();

    private static ZombieWarState instance = new ZombieWarState();
    public static ZombieWarState getInstance()
    {
        return instance;
    }

    public ZombieWarState()
    {
    }

    public void loadFrom(JSONObject json)
    {
        try
        {
            // The zombie fields change only when the object has a "zombie" key and otherwise keep
            // their earlier values; boss and level are overwritten on every call and become 0 when
            // absent.
            if (json.has("zombie"))
            {
                JSONObject zombieJson = json.getJSONObject("zombie");
                refreshCount = zombieJson.optInt("refresh_count", 0);
                soldiers = JsonUtils.optIntArray(zombieJson, "soldiers");
                finished = zombieJson.optBoolean("fini");
                confirmed = zombieJson.optBoolean("confirm");
            }
            bossLevel = json.optInt("boss");
            level = json.optInt("level");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }
    
    public boolean hasZombieData()
    {
        return refreshCount != -1;
    }
}
