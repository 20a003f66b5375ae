package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.items.GlobalType;

import java.util.HashMap;
import java.util.Map;

/**
 * Running totals, by resource type, of what the player picked up in the city during this session:
 * harvests and collected drops.
 */
public class CollectStats
{
    private Map totals = new HashMap();

    public void record(GlobalType type, int count)
    {
        Integer total = (Integer) totals.get(type);
        totals.put(type, (total == null ? 0 : total) + count);
    }

    public void recordHarvest(GlobalType type, int count)
    {
        record(type, count);
    }

    public int getTotal(GlobalType type)
    {
        Integer total = (Integer) totals.get(type);
        return total == null ? 0 : total;
    }

    public void clear()
    {
        totals.clear();
    }
}
