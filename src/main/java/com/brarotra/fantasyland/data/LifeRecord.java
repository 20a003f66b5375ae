/*
 * Record with a life value, a level and a rank. Life is stored as hours times 3600 times
 * GameConfig.equipLife and is converted back to hours on demand. The three predicates classify the
 * record only by which GlobalType id range its id falls in.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.items.GlobalType;

import org.json.JSONException;
import org.json.JSONObject;

public class LifeRecord extends Record
{
    private int life;
    private int level;
    private int rank;

    /**
     * Every record set this way starts with one hour of life.
     */
    @Override
    public void setKeyIdPos(long key, int id, int pos)
    {
        super.setKeyIdPos(key, id, pos);
        setLife(1);
    }

    @Override
    public void loadJson(JSONObject json) throws JSONException
    {
        super.loadJson(json);

        // Life from JSON is taken as already scaled, unlike the value passed to setLife.
        life = json.optInt("life", 0);
        level = json.optInt("level", 0);
    }

    public void setLevel(int level)
    {
        this.level = level;

    }

    public int getLevel()
    {
        return level;
    }

    /**
     * Takes hours: with equipLife 2, setLife(1) stores 1 * 3600 * 2 = 7200, and getLifeHours turns
     * 7200 back into 1.0.
     */
    public void setLife(int life)
    {
        this.life = life * 3600 * GameConfig.equipLife;
    }

    public int getLife()
    {
        return life;
    }

    /**
     * Rank is not read by loadJson and changes only through this setter.
     */
    public void setRank(int rank)
    {
        this.rank = rank;
    }

    public float getLifeHours()
    {
        return life / (float) 3600 / (GameConfig.equipLife);
    }

    public int getRank()
    {
        return rank;
    }

    public boolean isStackable()
    {
        return GlobalType.isHeroIdRange(id);
    }

    public boolean isConsumable()
    {
        return GlobalType.isPetIdRange(id);
    }

    public boolean isEquipment()
    {
        return GlobalType.isNonSoldierUnitId(id);
    }
}
