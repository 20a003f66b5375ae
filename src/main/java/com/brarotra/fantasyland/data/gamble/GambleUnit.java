/*
 * Holds a drawn unit as a type id, a count and a flag, each with a getter and setter; isValid
 * checks the unit against the type range and the configured unit count.
 */
package com.brarotra.fantasyland.data.gamble;

import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.items.GlobalType;

public class GambleUnit
{
    private int type;
    private int count;
    private boolean flagged = false;

    public GambleUnit(int typeId, int quantity)
    {
        type = typeId;
        count = quantity;
    }

    public void setType(int typeId)
    {
        type = typeId;
    }

    public void setFlagged(boolean isFlagged)
    {
        flagged = isFlagged;
    }

    public boolean isFlagged() { return this.flagged; }

    public int getType()
    {
        return type;
    }

    public void setCount(int quantity) { count = quantity; }

    public int getCount()
    {
        return count;
    }

    /**
     * Valid when the type lies between footman and orc_dragon inclusive and the count is below the
     * configured count for that type; a configured count of 3 allows counts 0 to 2.
     */
    public boolean isValid()
    {
        return type >= GlobalType.footman.getId() && type <= GlobalType.orc_dragon.getId() && count < WarConfigManager.instance.getUnitCount(type);
    }
}
