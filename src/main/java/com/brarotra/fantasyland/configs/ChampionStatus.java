/*
 * Keeps the current champion-event state for one ChampionConfig, read from a server JSON object by
 * load. Server time spans are turned into absolute deadlines at load time, so the time getters
 * count down against the device clock without any reload. The numeric status is mapped to a
 * ChampionConfig.State on demand.
 */
package com.brarotra.fantasyland.configs;

import org.json.JSONObject;

public class ChampionStatus
{
    final ChampionConfig owner;

    private boolean joined = false;

    public boolean crossServer;

    private boolean hasLayer = false;

    public int maxValue;
    public int rankLimit;
    
    /**
     * -1 means no index was sent; load also restores -1 when "ind" is absent.
     */
    private long index = -1;

    private long timeLeftEnd;

    private long endTime;

    private int status = 0;
    
    private int count = 1;
    
    String key = null;

    public ChampionStatus(ChampionConfig owner)
    {
        this.owner = owner;
    }

    public int getCount()
    {
        return count;
    }

    public void load(JSONObject jsonObject)
    {
        if (jsonObject == null)
            return;

        // "timeLeft" is relative milliseconds, so adding now stores a deadline. For example, 60000
        // loaded at time T makes getTimeLeft return about 60000 at T and 0 at T+60000.
        timeLeftEnd = jsonObject.optLong("timeLeft", 0) + System.currentTimeMillis();
        status = jsonObject.optInt("status", 0);
        hasLayer = jsonObject.optBoolean("lay", false);
        key = jsonObject.optString("key", null);
        index = jsonObject.optLong("ind", -1);
        count = jsonObject.optInt("count", 1);
        // Without "t_o", optLong gives 0, so endTime is the load moment and getJoinTimeLeft turns
        // negative right away.
        endTime = jsonObject.optLong("t_o") + System.currentTimeMillis();
        joined = jsonObject.optBoolean("cmp_join", false);
        crossServer = jsonObject.optBoolean("cross", false);
        maxValue = jsonObject.optInt("max", 200);
        rankLimit = jsonObject.optInt("rank_i", 1000);
    }

    public long getIndex()
    {
        return index;
    }

    public boolean isJoined()
    {
        return joined;
    }

    public long getJoinTimeLeft()
    {
        return endTime - System.currentTimeMillis();
    }

    public boolean hasLayerFlag()
    {
        return hasLayer;
    }

    public long getTimeLeft()
    {
        return timeLeftEnd - System.currentTimeMillis();
    }

    public ChampionConfig.State getState()
    {
        ChampionConfig.State s = ChampionConfig.State.Init;
        // Only 0, 1 and 2 map to states; any other status, such as 5, stays Init.
        switch (status)
        {
            case 0: s = ChampionConfig.State.Init; break;
            case 1: s = ChampionConfig.State.Fighting; break;
            case 2: s = ChampionConfig.State.Final; break;
        }
        return s;
    }
}
