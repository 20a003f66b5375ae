/*
 * Describes one fleet entry: an integer type plus two optional maps from GlobalType to count,
 * stored under the short JSON keys "m" and "s" as flat id/value arrays. fromJson and toJson turn a
 * failure into a null result instead of throwing. sameAs compares type and both maps by content.
 */
package com.brarotra.fantasyland.data.sea;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

public class FleetEntry
{
    private static String mapKey = "m";
    private static String stockKey = "s";

    public int type;
    public Map map;
    public Map stock;

    public static FleetEntry fromJson(JSONObject json)
    {
        FleetEntry result = null;

        if (json != null)
        {
            try
            {
                result = new FleetEntry();
                // getInt throws when "type" is missing or not a number, so the catch turns the
                // whole entry into null.
                result.type = json.getInt("type");
                if (json.has(mapKey))
                {
                    result.map = FleetData.toGlobalTypeMap(JsonUtils.toIntArray(json.getJSONArray(mapKey)));
                }
                if (json.has(stockKey))
                {
                    result.stock = FleetData.toGlobalTypeMap(JsonUtils.toIntArray(json.getJSONArray(stockKey)));
                }
            }
            catch (Exception ex)
            {
                result = null;
            }
        }

        return result;
    }

    public static JSONObject toJson(FleetEntry entry)
    {
        JSONObject result = new JSONObject();

        try
        {
            result.put("type", entry.type);
            // Null or empty maps are left out of the JSON, and fromJson then leaves the field
            // null. An entry with an empty map therefore comes back with null there.
            if (entry.map != null && entry.map.size() > 0)
            {
                result.put(mapKey, JsonUtils.toJSONArray(FleetData.toIntArray(entry.map)));
            }
            if (entry.stock != null && entry.stock.size() > 0)
            {
                result.put(stockKey, JsonUtils.toJSONArray(FleetData.toIntArray(entry.stock)));
            }
        }
        catch (Exception ex)
        {
            result = null;
        }

        return result;
    }

    private boolean sameMap(Map map1, Map map2)
    {
        // Two nulls, or the same instance, count as equal. A null map and an empty map count as
        // different.
        if (map1 == map2)
        {
            return true;
        }

        if (map1 == null || map2 == null)
        {
            return false;
        }

        if (map1.size() != map2.size())
        {
            return false;
        }

        for (Object key1 : map1.keySet())
        {
            GlobalType key = (GlobalType) key1;
            int value = (Integer) map1.get(key);

            // The value taken from map2 is unboxed and compared as an int, so equal counts match
            // even when they are separate Integer objects.
            if (!map2.containsKey(key) || (Integer) map2.get(key) != value)
            {
                return false;
            }
        }

        return true;
    }

    public boolean sameAs(FleetEntry entry)
    {
        if (entry == null || type != entry.type)
        {
            return false;
        }

        if (!sameMap(map, entry.map))
        {
            return false;
        }

        return sameMap(stock, entry.stock);
    }
}
