/*
 * Keeps rune definitions and the reset and upgrade reward tables read by loadFromJson, and answers
 * lookups by rune id or by table index. loadFromJson builds one RuneInfo for each rune-category
 * GlobalType present in the JSON, sorts the runes by first level and reads the cost tables. Names,
 * descriptions and icons are filled lazily from Android resources when a rune is fetched through
 * getRune or getRunes. Reward lookups merge a requested row with row 0 of their table, summing
 * counts per id.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.data.Reward;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.Category;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.Collections;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RuneConfig
{
    public final static RuneConfig instance = new RuneConfig();
    
    /**
     * Both are read in loadFromJson from max and free_count. They are 3 when those keys are absent
     * and 0 before any load.
     */
    private int maxCount;
    private int freeCount;
    
    /**
     * Holds RuneInfo objects, sorted ascending by levels[0] after each load; getRunes hands out
     * this same list.
     */
    private LinkedList runes = new LinkedList();

    /**
     * Each row is a list of id/count pairs. Row 0 is the base that other rows are merged with.
     * Both lists keep their old rows when the cost object lacks the matching key.
     */
    private LinkedList resetRewards = new LinkedList();
    private LinkedList upgradeRewards = new LinkedList();

    private RuneConfig()
    {

    }

    /**
     * Runs only while iconRes still holds its initial -1, so each rune's resources are looked up
     * once. Ids other than Rune1, Rune2 and Rune3 take the fourth set. The string array must hold
     * the name at 0 and the description at 1.
     */
    private void fillRuneNames(RuneInfo rune)
    {
        if (rune != null && rune.iconRes == -1)
        {
            int id = rune.id;

            int resId;

            if (id == GlobalType.Rune1.getId())
            {
                resId = R.array.str_40001;
                rune.iconRes = R.drawable.rune1;
                rune.largeIconRes = R.drawable.rune1l;
            }
            else if (id == GlobalType.Rune2.getId())
            {
                resId = R.array.str_40002;
                rune.iconRes = R.drawable.rune2;
                rune.largeIconRes = R.drawable.rune2l;
            }
            else if (id == GlobalType.Rune3.getId())
            {
                resId = R.array.str_40003;
                rune.iconRes = R.drawable.rune3;
                rune.largeIconRes = R.drawable.rune3l;
            }
            else
            {
                resId = R.array.str_40004;
                rune.iconRes = R.drawable.rune4;
                rune.largeIconRes = R.drawable.rune4l;
            }
            String[] stringArray = UiUtils.getStringArray(resId);

            rune.name = stringArray[0];
            rune.description = stringArray[1];
        }
    }

    /**
     * A null json leaves list untouched. Otherwise the list is emptied and each element that
     * JsonUtils.toIntArray converts is appended. An element that fails is skipped, so later rows
     * shift down one index.
     */
    private static void parseIntArrays(LinkedList list, JSONArray json)
    {
        if (json == null || list == null)
            return;

        list.clear();
        for (int i=0; i<json.length(); i++)
        {
            try
            {
                list.add(JsonUtils.toIntArray(json.getJSONArray(i)));
            }
            catch (Exception e)
            {
                continue;
            }
        }
    }

    /**
     * Returns null for an out-of-range index. With corp set, row 0 gives null and any other row
     * comes back as the stored array itself, so writes by the caller change the table. Without
     * corp, row 0 is returned as stored. Any other row is merged: the process starts from the
     * Rewards that Reward.fromIntArray builds from row 0, adds each id/count pair of the row to
     * the entry with the same id or appends it, and flattens the list back to pairs.
     */
    private static int[] getRewards(LinkedList rewards, boolean corp, int index)
    {
        int[] result = null;

        if (rewards != null && index >= 0 && index < rewards.size())
        {
            if (corp)
            {
                if (index == 0)
                    return result;

                result = (int[])rewards.get(index);
                return result;
            }
            else
            {
                result = (int[])rewards.get(index);
                if (index == 0)
                    return result;

                // Merge with base reward
                int[] baseRewards = (int[])rewards.get(0);
                LinkedList<Reward> finalRewards = new LinkedList();
                Reward[] base = Reward.fromIntArray(baseRewards);
                if (base != null)
                {
                    for (int i=0; i<base.length; i++)
                    {
                        finalRewards.add(base[i]);
                    }
                }

                // Rows must have an even length; an odd one makes result[i+1] run past the end and
                // throw.
                for (int i=0; i<result.length; i+=2)
                {
                    int id = result[i];
                    int count = result[i+1];
                    boolean merged = false;

                    for (int j=0; j<finalRewards.size(); j++)
                    {
                        if (finalRewards.get(j).id == id)
                        {
                            finalRewards.get(j).count += count;
                            merged = true;
                            break;
                        }
                    }

                    if (!merged)
                    {
                        finalRewards.add(new Reward(id, count));
                    }
                }

                result = new int[finalRewards.size() * 2];
                for (int i=0; i<finalRewards.size(); i++)
                {
                    result[i*2] = finalRewards.get(i).id;
                    result[i*2+1] = finalRewards.get(i).count;
                }
            }
        }
        return result;
    }

    private void updateRuneNames()
    {
        for (int i=0; i<runes.size(); i++)
        {
            fillRuneNames((RuneInfo)runes.get(i));
        }
    }

    public int getMaxCount()
    {
        return maxCount;
    }

    /**
     * Returns 0, not -1 as LevelTableConfig does, when the rune is unknown or index is outside its
     * levels.
     */
    public int getLevel(int id, int index)
    {
        RuneInfo rune = getRune(id);
        if (rune == null)
            return 0;

        if (index < 0 || index >= rune.levels.length)
            return 0;

        return rune.levels[index];
    }

    /**
     * Scans the sorted list in order and returns the first rune with a matching id, after
     * resolving its names.
     */
    public RuneInfo getRune(int id)
    {
        if (runes == null)
            return null;

        for (int i=0; i<runes.size(); i++)
        {
            if (((RuneInfo)runes.get(i)).id == id)
            {
                RuneInfo target = (RuneInfo)runes.get(i);
                fillRuneNames(target);
                return target;
            }
        }
        return null;
    }

    /**
     * Rebuilds runes on each call. A rune appears only when its type id, written as a decimal
     * string key, maps to an object. maxCount and freeCount fall back to 3, while the reward
     * tables keep their earlier rows unless cost carries the matching arrays.
     */
    public void loadFromJson(JSONObject config)
    {
        if (config == null)
            return;

        runes.clear();
        GlobalType[] types = GlobalType.typesOfCategory(Category.rune);
        for (int i = 0; i < types.length; i++)
        {
            int id = types[i].getId();
            JSONObject runeJson = config.optJSONObject(Integer.toString(id));
            if (runeJson == null)
                continue;

            RuneInfo rune = new RuneInfo();
            rune.id = id;
            rune.levels = JsonUtils.optIntArray(runeJson, "level");
            rune.techs = JsonUtils.optIntArray(runeJson, "techs");
            parseIntArrays(rune.enhanceSlots, runeJson.optJSONArray("open_enhance"));
            runes.add(rune);
        }

        // Sorting
        RuneLevelComparator comparator = new RuneLevelComparator(this);
        // The comparator reads levels[0], so each loaded rune needs a non-empty level array or the
        // sort throws.
        Collections.sort(runes, comparator);

        JSONObject cost = config.optJSONObject("cost");
        if (cost != null)
        {
            parseIntArrays(resetRewards, cost.optJSONArray("reset"));
            parseIntArrays(upgradeRewards, cost.optJSONArray("upgrade"));
        }

        maxCount = config.optInt("max", 3);
        freeCount = config.optInt("free_count", 3);
    }

    public int getFirstLevel(int id)
    {
        return getLevel(id, 0);
    }

    /**
     * Returns the stored row at index from the rune's open_enhance data, or null when the rune or
     * the index is missing.
     */
    public int[] getTech(int id, int index)
    {
        RuneInfo rune = getRune(id);
        if (rune == null)
            return null;

        if (index < 0 || index >= rune.enhanceSlots.size())
            return null;

        return (int[])rune.enhanceSlots.get(index);
    }

    /**
     * Resolves names for every rune first, then returns the live list, so changes by the caller
     * affect later lookups.
     */
    public LinkedList getRunes()
    {
        updateRuneNames();
        return runes;
    }
    
    public int[] getResetReward(boolean corp, int index)
    {
        return getRewards(resetRewards, corp, index);
    }
    
    /**
     * Works like getRewards, but the base row contributes only the pair at techSlot. With row 0
     * [100,1,200,2] and row 2 [200,3,300,4], a non-corp call with itemId 2 and techSlot 1 takes
     * the base pair (200,2), merges (200,3) into (200,5) and appends (300,4), giving
     * [200,5,300,4]. A call with itemId 0 and techSlot 1 gives [200,2].
     */
    public int[] getUpgradeReward(boolean corp, int itemId, int techSlot)
    {
        int[] result = null;

        if (upgradeRewards != null && itemId >= 0 && itemId < upgradeRewards.size())
        {
            if (corp)
            {
                if (itemId == 0)
                    return result;

                result = (int[])upgradeRewards.get(itemId);
                return result;
            }
            else
            {
                result = (int[])upgradeRewards.get(itemId);
                if (itemId == 0)
                {
                    // Base entry: only the pair for the requested slot
                    int reward = techSlot * 2;
                    // This branch has no bounds check, so techSlot must lie within row 0 or the
                    // read throws.
                    result = new int[2];
                    result[0] = ((int[])upgradeRewards.get(itemId))[reward];
                    result[1] = ((int[])upgradeRewards.get(itemId))[reward + 1];
                    return result;
                }

                int lower = techSlot * 2;
                int[] baseRewards = (int[])upgradeRewards.get(0);
                LinkedList<Reward> finalRewards = new LinkedList();
                // A techSlot past the end of row 0 adds no base pair, and the result holds only
                // this row's pairs.
                if (lower < baseRewards.length)
                    finalRewards.add(new Reward(baseRewards[lower], baseRewards[lower+1]));

                for (int i=0; i<result.length; i+=2)
                {
                    int id = result[i];
                    int count = result[i+1];
                    boolean merged = false;

                    for (int j=0; j<finalRewards.size(); j++)
                    {
                        if (finalRewards.get(j).id == id)
                        {
                            finalRewards.get(j).count += count;
                            merged = true;
                            break;
                        }
                    }

                    if (!merged)
                    {
                        finalRewards.add(new Reward(id, count));
                    }
                }

                result = new int[finalRewards.size() * 2];
                for (int i=0; i<finalRewards.size(); i++)
                {
                    result[i*2] = finalRewards.get(i).id;
                    result[i*2+1] = finalRewards.get(i).count;
                }
            }
        }
        return result;
    }
    
    public int[] getFirstTech(int id)
    {
        return getTech(id, 0);
    }

    public int getFreeCount()
    {
        return freeCount;
    }
}
