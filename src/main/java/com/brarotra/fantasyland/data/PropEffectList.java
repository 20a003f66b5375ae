/*
 * Keeps the current prop effects indexed two ways, by raw effect type in a SparseArray and by
 * effect kind in a HashMap, with both maps pointing at the same PropEffect objects. loadJson
 * rebuilds both from a JSON array. Lookups return 0 for absent entries and otherwise defer to
 * PropEffect.getTimeLeft. The revive count is kept alongside and loadJson leaves it untouched.
 */
package com.brarotra.fantasyland.data;

import android.util.SparseArray;

import com.brarotra.fantasyland.configs.items.PropItemConfig;
import com.brarotra.fantasyland.configs.items.PropItemConfig.PropEffectType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PropEffectList
{
    private SparseArray effectsByType;
    private Map effectsByKind;
    // Revives of fallen soldiers used today, free ones first.
    private int reviveCount;

    public PropEffectList()
    {
        effectsByType = new SparseArray();
        effectsByKind = new HashMap();
    }

    public long getTimeLeftByType(int type)
    {
        return effectsByType.get(type) != null ? ((PropEffect) effectsByType.get(type)).getTimeLeft() : 0;
    }

    public long getTimeLeftByKind(PropEffectType kind)
    {
        return effectsByKind.containsKey(kind) ? ((PropEffect) effectsByKind.get(kind)).getTimeLeft() : 0;
    }

    /**
     * Both maps are cleared first, so the array replaces the whole set. When two types map to the
     * same kind, the later entry wins in the kind map while both stay in the type map.
     */
    public void loadJson(JSONArray array) throws JSONException
    {
        effectsByKind.clear();
        effectsByType.clear();
        for (int i = 0; i < array.length(); i++)
        {
            JSONObject obj = array.getJSONObject(i);
            int effectType = obj.optInt("type");
            long timeLeft = obj.optLong("timeLeft");
            PropEffect effect = new PropEffect(timeLeft, effectType);
            effectsByType.put(effectType, effect);
            PropEffectType kind = PropEffectType.fromItemId(effectType);
            effectsByKind.put(kind, effect);
        }
    }

    /**
     * Checks the kind map only.
     */
    public boolean isEmpty()
    {
        return effectsByKind.isEmpty();
    }

    public int getReviveCount()
    {
        return reviveCount;
    }

    public void setReviveCount(int reviveCount)
    {
        this.reviveCount = reviveCount;
    }

    /**
     * Returns the internal array itself, so changes made by the caller affect this list.
     */
    public SparseArray getEffectsByType()
    {
        return effectsByType;
    }

    /**
     * Active means a positive time left; a negative effect reads below zero before its deadline
     * and is not active during that time.
     */
    public boolean isActive(PropItemConfig.PropEffectType type)
    {
        return getTimeLeftByKind(type) > 0;
    }
}
