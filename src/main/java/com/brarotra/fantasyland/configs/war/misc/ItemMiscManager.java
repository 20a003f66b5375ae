/*
 * Keeps the item configs read from JSON in one shared instance, in four id-keyed tables: plain and
 * cost items, vector items, items with levels, and arrays of stone level entries. Loaders call the
 * add methods, and each stores the object built from its JSON under its id. reset empties every
 * table before a new config. Lookups pick a table by id range or by membership. getSortedIds and
 * getNextItem use lists per hero type and UI slot, ordered by mojo, built lazily from GameConfig's
 * type map and dropped by reset.
 */
package com.brarotra.fantasyland.configs.war.misc;

import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.configs.Rect2;
import com.brarotra.fantasyland.configs.ScaleConfig;
import com.brarotra.fantasyland.configs.war.WarConfigManager;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc.HeroItemUIType;
import com.brarotra.fantasyland.items.GlobalType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemMiscManager
{
    public static ItemMiscManager instance = new ItemMiscManager();
    
    /**
     * ItemMisc and ItemMiscCost objects keyed by Integer id. getItem, isVisible, getCostMap and
     * buildSortedIds read only this map, not the vector or level tables.
     */
    private Map items = new HashMap();
    private Map floatItems = new HashMap();
    private Map levelItems = new HashMap();
    private Map stoneLevels = new HashMap();
    /**
     * Hero type id mapped to a map from UI slot to an Integer[] of item ids in ascending mojo
     * order. It is null until getSortedIds first needs it, and reset sets it back to null.
     */
    private Map sortedIds;
    private Comparator sortComparator = new ItemMiscComparator(this);
    
    /**
     * Returns null, not an empty map, when the object has no "mtrl" key. Otherwise it maps each
     * entry's "t" to its "count", each 0 when absent. A later entry with the same "t" overwrites
     * an earlier one, so [{"t":5,"count":3},{"t":5,"count":4}] gives {5=4}.
     */
    public static Map parseMaterials(final JSONObject jsonData) throws JSONException
    {
        Map result = null;
        if (jsonData.has("mtrl"))
        {
            final JSONArray materials = jsonData.getJSONArray("mtrl");
            result = new HashMap();
            for (int i = 0, length = materials.length(); i < length; ++i)
            {
                final JSONObject cost = materials.getJSONObject(i);
                int id = cost.optInt("t");
                int count = cost.optInt("count");
                result.put(id, count);
            }
        }
        return result;
    }
    
    // Groups sellable, visible items by hero type and UI slot, each slot sorted by mojo
    private void buildSortedIds()
    {
        sortedIds = new HashMap();
        // Only these five slots get lists. Slots such as skill or artifact never appear in
        // sortedIds.
        HeroItemUIType[] uiTypes = new HeroItemUIType[] {HeroItemUIType.helmet,
                                                         HeroItemUIType.weapon, HeroItemUIType.cloth,
                                                         HeroItemUIType.pants, HeroItemUIType.shoe};
        Iterator entries = GameConfig.INSTANCE.getTypeMap().entrySet().iterator();
        while (entries.hasNext())
        {
            Map.Entry entry = (Map.Entry)entries.next();
            int heroType = (Integer)entry.getKey();
            Map uiMap = new HashMap();
            for (HeroItemUIType uiType : uiTypes)
            {
                uiMap.put(uiType, new ArrayList());
            }
            
            // Each type map value is itself a map whose values are lists of Integer item ids. Its
            // keys are not used here.
            Iterator matchedEntries = ((Map)entry.getValue()).entrySet().iterator();
            while (matchedEntries.hasNext())
            {
                Map.Entry matched = (Map.Entry)matchedEntries.next();
                Iterator matchedIds = ((List)matched.getValue()).iterator();
                while (matchedIds.hasNext())
                {
                    int id = (Integer)matchedIds.next();
                    // Only the items table is searched, so every id in the type map must have been
                    // added through addItem or addCostItem. Otherwise item is null and the next
                    // line throws.
                    ItemMisc item = (ItemMisc)items.get(id);
                    // Items marked no_sale or hidden are left out of the slot lists. An item whose
                    // UI type is not one of the five slots has no list, so adding it would throw
                    // NullPointerException.
                    if (item.isNoSale() || !item.isVisible())
                    {
                        continue;
                    }
                    
                    ((List)uiMap.get(item.getUiType())).add(item);
                }
                
            }
            
            Map sortedUiMaps = new HashMap();
            for (HeroItemUIType uiType : uiTypes)
            {
                List items = (List)uiMap.get(uiType);
                // Sorts in place by ascending mojo. The sort is stable, so items with equal mojo
                // keep the order in which the type map yielded them.
                Collections.sort(items, sortComparator);
                Integer[] ids = new Integer[items.size()];
                for (int i = 0; i < items.size(); ++i)
                {
                    ids[i] = ((ItemMisc)items.get(i)).getId();
                }
                sortedUiMaps.put(uiType, ids);
            }
            
            sortedIds.put(heroType, sortedUiMaps);
        }
    }
    
    /**
     * Drops every item read from an earlier config, and the sorted lists built from them, so the
     * next config starts from empty tables.
     */
    public void reset()
    {
        items.clear();
        floatItems.clear();
        levelItems.clear();
        stoneLevels.clear();
        // Clearing this makes the next getSortedIds call rebuild the lists from the new items.
        sortedIds = null;
    }
    
    public ItemMisc getItem(final int id)
    {
        return (ItemMisc)items.get(id);
    }
    
    public ItemMisc addItem(final JSONObject jsonData, final int id) throws JSONException
    {
        ItemMisc result = new ItemMisc(id);
        result.load(jsonData);
        items.put(id, result);
        return result;
    }
    
    public Map getCostMap(final int id, final int level)
    {
        Map result;
        ItemMisc item = getItem(id);
        // Ids in the skill id range must have been registered through addCostItem, since the cast
        // fails on a plain ItemMisc.
        if (GlobalType.isSkillIdRange(id))
        {
            ItemMiscCost costItem = (ItemMiscCost)item;
            result = new HashMap();
            // The gold total is stored under the PropHeroItem5 id and the stone total under the
            // stone id. These are the only two keys in the map.
            result.put(GlobalType.PropHeroItem5.getId(), costItem.getGoldTotal(level));
            result.put(GlobalType.stone.getId(), costItem.getStoneTotal(level));
        }
        else
        {
            // Returns the item's own material map, which is null when its JSON had no "mtrl"
            // array. An id not in the items table makes item null, and this line throws.
            result = item.getMaterials();
        }
        
        return result;
    }
    
    public ItemMiscCost addCostItem(final JSONObject jsonData, final JSONArray costArray, final int id) throws JSONException
    {
        ItemMiscCost result = new ItemMiscCost(id);
        result.load(jsonData, costArray);
        items.put(id, result);
        return result;
    }
    
    /**
     * Builds one ItemLevelEntry per array element, in array order. The array replaces any earlier
     * entries stored for the same id.
     */
    public void addStoneLevels(final JSONArray jsonArray, final int id) throws JSONException
    {
        ItemLevelEntry[] entries = new ItemLevelEntry[jsonArray.length()];
        for (int i = 0, length = entries.length; i < length; ++i)
        {
            entries[i] = new ItemLevelEntry();
            entries[i].load(jsonArray.getJSONObject(i));
        }
        stoneLevels.put(id, entries);
    }
    
    /**
     * Builds the sorted lists on first use, which requires GameConfig's type map and the items to
     * be loaded already.
     */
    public Integer[] getSortedIds(final int type, final HeroItemUIType uiType)
    {
        if (null == sortedIds)
        {
            buildSortedIds();
        }
        // Returns null for a UI type outside the five built slots. A hero type missing from the
        // map makes the first get return null and throws NullPointerException.
        return (Integer[])((Map)sortedIds.get(type)).get(uiType);
    }
    
    /**
     * Checks the sources in a fixed order: prop-range ids take their value from ScaleConfig, then
     * the vector, level and plain tables are tried, and the first table holding the id supplies
     * its mojo. An id found nowhere yields 0.
     */
    public int getItemValue(final int id)
    {
        int result = 0;
        if (GlobalType.isPropRange(id))
        {
            result = ScaleConfig.instance.getScaledValue(id);
        }
        else if (floatItems.containsKey(id))
        {
            result = ((ItemMiscVector)floatItems.get(id)).getMojo();
        }
        else if (levelItems.containsKey(id))
        {
            result = ((ItemMiscWithLevels)levelItems.get(id)).getMojo();
        }
        else if (items.containsKey(id))
        {
            result = ((ItemMisc)items.get(id)).getMojo();
        }
        
        return result;
    }
    
    public ItemMiscWithLevels addLevelItem(final JSONObject jsonData, final int id) throws JSONException
    {
        ItemMiscWithLevels result = new ItemMiscWithLevels(id);
        result.load(jsonData);
        levelItems.put(id, result);
        return result;
    }
    
    public ItemLevelEntry getStoneLevel(final int id, final int entryId)
    {
        // An entryId of -1 means no entry and gives null. Any other value must index into the
        // array stored for that id.
        return (entryId == -1) ? null : ((ItemLevelEntry[])stoneLevels.get(id))[entryId];
    }
    
    /**
     * Only ids added through addLevelItem are held here. Any other id throws NullPointerException,
     * and so do the two stat getters below.
     */
    public int getLevelCount(final int id)
    {
        return ((ItemMiscWithLevels)levelItems.get(id)).getLevelCount();
    }
    
    public ItemMiscVector addFloatItem(final JSONObject jsonData, final int id) throws JSONException
    {
        ItemMiscVector result = new ItemMiscVector(id);
        result.load(jsonData);
        floatItems.put(id, result);
        return result;
    }
    
    public Rect2 getLevelStats(final int id)
    {
        return ((ItemMiscWithLevels)levelItems.get(id)).getLevelStats();
    }
    
    public Rect2 getOffStats(final int id)
    {
        return ((ItemMiscWithLevels)levelItems.get(id)).getOffStats();
    }
    
    /**
     * For a hero-range id, finds the id in its slot's list and returns the id that follows, which
     * has the next higher or equal mojo. It returns -1 when the id is last, is absent from the
     * list, or is outside the hero range. With the list [101, 105, 103], 105 gives 103 and 103
     * gives -1.
     */
    public int getNextItem(final int id)
    {
        if (GlobalType.isHeroIdRange(id))
        {
            Integer[] sortedIds = getSortedIds(GlobalType.getHeroType(id).getId(), WarConfigManager.instance.getEntry(id).getUiType());
            if (null != sortedIds)
            {
                for (int i = 0; i < sortedIds.length; ++i)
                {
                    // The Integer element is unboxed here, so ids are compared by value rather
                    // than by reference.
                    if (sortedIds[i] == id)
                    {
                        return i + 1 < sortedIds.length ? sortedIds[i + 1] : -1;
                    }
                }
            }
        }
        
        return -1;
    }
    
    public boolean isVisible(final int id)
    {
        // Only the plain and cost item table is consulted, so the id must have been added through
        // addItem or addCostItem.
        return ((ItemMisc)items.get(id)).isVisible();
    }
    
}
