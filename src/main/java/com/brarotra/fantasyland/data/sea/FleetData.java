/*
 * Holds fleet entries keyed by their integer type and converts the whole set to and from a JSON
 * array string, with one object per entry built by FleetEntry. It also supplies the conversions
 * that FleetEntry uses for its two maps: a flat int array of id/value pairs becomes a map from
 * GlobalType to Integer, and back. The entries map is the only mutable state. fromJson replaces
 * it, addEntry adds to it, and toJson and getEntry read it.
 */
package com.brarotra.fantasyland.data.sea;

import com.brarotra.fantasyland.items.GlobalType;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class FleetData
{

    public String label;

    /**
     * Keys are the autoboxed entry types, so getEntry(id) finds the entry whose type equals id.
     */
    private Map entries = new HashMap();

    static Map toGlobalTypeMap(int[] values)
    {
        return toGlobalTypeMapImpl(values);
    }

    static int[] toIntArray(Map map)
    {
        return toIntArrayImpl(map);
    }

    // the array holds pairs of type id and value
    private static Map toGlobalTypeMapImpl(int[] values)
    {
        // A null array gives null, and an empty array gives an empty map. For example, [3, 10, 5,
        // 2] maps fromId(3) to 10 and fromId(5) to 2. A repeated id keeps its last value.
        Map result = null;
        if (values != null)
        {
            result = new HashMap();
            final int size = values.length;
            for (int i = 0; i < size; i += 2)
            {
                result.put(GlobalType.fromId(values[i]), values[i + 1]);
            }
        }
        return result;
    }

    private static int[] toIntArrayImpl(Map map)
    {
        // A null or empty map gives null. Pairs come out in the map's iteration order.
        int[] result = null;
        if (map != null && map.size() > 0)
        {
            result = new int[map.size() * 2];
            int i = 0;
            for (Object key : map.keySet())
            {
                GlobalType type = (GlobalType) key;
                result[i++] = type.getId();
                result[i++] = (Integer) map.get(type);
            }
        }
        return result;
    }

    public FleetEntry getEntry(int id)
    {
        return (FleetEntry) entries.get(id);
    }

    public String toJson()
    {
        // An empty set serialises to null rather than "[]".
        if (entries.size() > 0)
        {
            JSONArray result = new JSONArray();
            for (Object entry : entries.values())
            {
                result.put(FleetEntry.toJson((FleetEntry) entry));
            }
            return result.toString();
        }

        return null;
    }

    public void addEntry(FleetEntry entry)
    {
        if (entry != null)
        {
            // An entry whose type is already stored replaces the older one.
            entries.put(entry.type, entry);
        }
    }

    public void fromJson(String json)
    {
        // Any parse error ends the loop, leaving only the entries read before it. Entries that
        // FleetEntry cannot parse come back null and are skipped.
        entries.clear();
        try
        {
            JSONArray result = new JSONArray(json);
            for (int i = 0; i < result.length(); i++)
            {
                FleetEntry entry = FleetEntry.fromJson(result.getJSONObject(i));
                if (entry != null)
                {
                    entries.put(entry.type, entry);
                }
            }
        }
        catch (Exception ex)
        {
            // do nothing
        }
    }
}
