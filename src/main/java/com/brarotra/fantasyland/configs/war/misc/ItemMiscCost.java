/*
 * Item config that also keeps one ResourceCost per level, read from a separate JSON array. The
 * total methods add up the costs of levels 0 through a given level, halve the sum, and turn it
 * into gold and stone amounts.
 */
package com.brarotra.fantasyland.configs.war.misc;

import com.brarotra.fantasyland.items.GlobalType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMiscCost extends ItemMisc
{
    private ResourceCost[] costs;

    public ItemMiscCost(final int id)
    {
        super(id);
    }
    
    public ResourceCost getCost(final int index)
    {
        return costs[index];
    }

    public void load(final JSONObject jsonData, final JSONArray costArray) throws JSONException
    {
        super.load(jsonData);
        
        final int length = costArray.length();
        costs = new ResourceCost[length];
        for (int i = 0; i < length; ++i)
        {
            // "stone" and "mtrl" are required, and getInt throws JSONException if either is
            // missing. Gold, crystal and rune default to 0.
            final JSONObject cost = costArray.getJSONObject(i);
            final ResourceCost entry = new ResourceCost();
            entry.stone = cost.getInt("stone");
            entry.material = cost.getInt("mtrl");
            entry.gold = cost.optInt("gold");
            entry.crystal = cost.optInt("crystal");
            entry.rune = cost.optInt("rune");
            costs[i] = entry;
        }
    }
    
    /**
     * Adds the material cost of every level from 0 to level inclusive, halves it with integer
     * division, and adds the base amount stored in the material map under the PropHeroItem5 id.
     * For example, material costs 10, 20 and 31 at level 2 sum to 61, which halves to 30, plus the
     * base. level must be below the number of cost entries. The map must hold that id, otherwise
     * unboxing throws NullPointerException.
     */
    public int getGoldTotal(final int level)
    {
        int total = 0;
        for (int i = 0; i <= level; ++i)
        {
            total += costs[i].material;
        }
        
        int base = (Integer)getMaterials().get(GlobalType.PropHeroItem5.getId());
        return base + total / 2;
    }
    
    /**
     * Same sum as getGoldTotal, but over stone costs and with no base. Stone costs 3 and 4 at
     * level 1 give 7 / 2 = 3.
     */
    public int getStoneTotal(final int level)
    {
        int total = 0;
        for (int i = 0; i <= level; ++i)
        {
            total += costs[i].stone;
        }
        return total / 2;
    }

}
