/*
 * Holds the magic level table loaded from JSON, plus lazily built name and icon lookups for the
 * five magic types. load must run before getLevel or sumBonuses, which read the levels map.
 * getInfo reads only the names array that getName builds, so getName must run first.
 * WarriorMagicDetailItemUI.setMagicType makes that call before setChosen calls getInfo.
 */
package com.brarotra.fantasyland.activities.warriormagic;

import android.util.SparseArray;

import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WarriorMagicConfig
{
    /**
     * Maps each magic type to its levels array, indexed by zero-based level.
     */
    private static Map levels = new HashMap();

    /**
     * An unknown magic type throws a NullPointerException, and a level past the array end throws
     * an index error.
     */
    public static MagicLevel getLevel(int magic, int level)
    {
        return ((MagicLevel[]) levels.get(magic))[level];
    }

    /**
     * Types 1 to 5 are filled on the first call. Each string array holds the name at 0 and the
     * info text at 1.
     */
    public static String getName(int magic)
    {
        if (names.size() == 0)
        {
            names.put(1, UiUtils.getStringArray(R.array.warrior_magic_attack));
            names.put(2, UiUtils.getStringArray(R.array.warrior_magic_block));
            names.put(3, UiUtils.getStringArray(R.array.warrior_magic_hp));
            names.put(4, UiUtils.getStringArray(R.array.warrior_magic_resist));
            names.put(5, UiUtils.getStringArray(R.array.warrior_magic_movespeed));
        }
        return ((String[]) names.get(magic))[0];
    }

    public static String getInfo(int magic)
    {
        return ((String[]) names.get(magic))[1];
    }

    /**
     * The text depends only on value, shown as a green plus percentage, so the magic type makes no
     * difference.
     */
    public static String getEffectText(int magic, float value)
    {
        return com.brarotra.fantasyland.ui.UiUtils.wrapGreen("+" + com.brarotra.fantasyland.ui.UiUtils.formatPercent(value));
    }

    /**
     * Each JSON key must parse as an integer magic type, or parseInt throws. Each value is an
     * array of levels, and each level is an int array that becomes an ItemResourceBundle. A type
     * that is loaded again replaces its earlier levels.
     */
    public static void load(JSONObject raw) throws JSONException
    {
        Iterator it = raw.keys();
        while (it.hasNext())
        {
            String key = (String) it.next();
            int type = Integer.parseInt(key);
            JSONArray array = raw.getJSONArray(key);
            MagicLevel[] magics = new MagicLevel[array.length()];
            for (int i = 0; i < magics.length; i++)
            {
                JSONArray level = array.getJSONArray(i);
                int[] rawData = new int[level.length()];
                for (int j = 0; j < rawData.length; j++)
                    rawData[j] = level.getInt(j);

                magics[i] = new MagicLevel(type, new ItemResourceBundle(rawData));
            }
            levels.put(type, magics);
        }
    }

    /**
     * Icons for types 1 to 5 are filled on the first call. Any other type returns null and fails
     * when unboxed.
     */
    public static int getIconRes(int magic)
    {
        if (icons.size() == 0)
        {
            icons.put(1, R.drawable.icon_tech_normalattack);
            icons.put(2, R.drawable.icon_tech_armor);
            icons.put(3, R.drawable.icon_tech_hp);
            icons.put(4, R.drawable.icon_tech_resistspell);
            icons.put(5, R.drawable.icon_tech_move);
        }

        return (Integer) icons.get(magic);
    }

    public static final SparseArray names = new SparseArray();
    public static final SparseArray icons = new SparseArray();

    /**
     * Adds up the bundles of levels 0 through level, reading each as pairs of type and value, and
     * sums values that share a type. If level 0 holds [1,10] and level 1 holds [1,5,2,3], the
     * result has 1→15 and 2→3. Its pair order follows HashMap iteration.
     */
    public static int[] sumBonuses(int magic, int level)
    {
        MagicLevel[] magics = (MagicLevel[]) levels.get(magic);
        Map bonusMap = new HashMap();
        for (int j = 0; j <= level; j++)
        {
            int[] raw = magics[j].effects.toIntArray();
            for (int i = 0; i < raw.length; i += 2)
            {
                int type = raw[i];
                int value = raw[i + 1];
                if (!bonusMap.containsKey(type))
                    bonusMap.put(type, value);
                else
                    bonusMap.put(type, (Integer) bonusMap.get(type) + value);
            }
        }

        // Each distinct bonus type takes two slots: its key, then its summed value.
        int[] rawData = new int[bonusMap.size() * 2];
        int pointer = 0;
        for (Object entry : bonusMap.entrySet())
        {
            rawData[pointer++] = (Integer) ((Map.Entry) entry).getKey();
            rawData[pointer++] = (Integer) ((Map.Entry) entry).getValue();
        }

        return rawData;
    }
}
