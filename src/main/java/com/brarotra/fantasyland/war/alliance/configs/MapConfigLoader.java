/*
 * Helpers for alliance map data. loadConfigs swaps a map's cached nodes for a custom list.
 * findMapIds scans the "alli/" data folder for files whose integer names are map codes of one
 * area. findFirstMapType reads the index of the smallest such code. The name lookups build a
 * resource field name from a map code and resolve it to a localized string.
 */
package com.brarotra.fantasyland.war.alliance.configs;

import com.brarotra.atlas.StringResourceIds;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DataUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;

public class MapConfigLoader
{
    // Looks up the string resource id by its field name
    private static String getLocalizedString(String variableName)
    {
        int stringId = DataUtil.getIntField(StringResourceIds.class, variableName);
        // An id of zero or less yields the literal "unknown" instead of a lookup.
        return stringId > 0 ? UiUtils.getString2(stringId) : "unknown";
    }

    public static void loadConfigs(int mapId, JSONArray customNodes)
    {
        if (customNodes != null)
        {
            // A null array leaves the cache as it is. Otherwise the map's cache is invalidated
            // before each custom entry is saved.
            MapConfig.invalidateCache(mapId);
            for (int i = 0; i < customNodes.length(); ++i)
                MapConfig.saveToCache(customNodes.optJSONObject(i));
        }
    }

    public static Integer[] findMapIds(int mapArea)
    {
        File folder = DataUtil.findFile("alli/");
        if (folder != null)
        {
            String[] fileList = folder.list();
            if (fileList != null)
            {
                int startIndex = -1;
                ArrayList<Integer> mapList = new ArrayList<Integer>();
                for (String fileName : fileList)
                {
                    try
                    {
                        // File names that are not integers throw here and are skipped by the empty
                        // catch.
                        int mapCode = Integer.parseInt(fileName);
                        if (MapConfig.extractField(mapCode) != mapArea)
                            continue;
                        // For a positive area, every matching code must share one index. A second
                        // index makes the whole search return null.
                        if (mapArea > 0)
                            if (startIndex < 0)
                                startIndex = MapConfig.extractIndex(mapCode);
                            else if (startIndex != MapConfig.extractIndex(mapCode))
                                return null;
                        mapList.add(mapCode);
                    } catch (Exception e)
                    {
                    }
                }
                if (!mapList.isEmpty())
                {
                    Integer[] mapArray = new Integer[mapList.size()];
                    mapList.toArray(mapArray);
                    // Sorting puts the smallest code first, which findFirstMapType reads.
                    Arrays.sort(mapArray);
                    return mapArray;
                }
            }
        }
        return null;
    }

    public static int findFirstMapType(int mapArea)
    {
        Integer[] mapArray = findMapIds(mapArea);
        // Gives -1 when the folder is missing, empty, or has no match.
        return mapArray != null ? MapConfig.extractIndex(mapArray[0]) : -1;
    }

    public static String getMapName(int mapCode)
    {
        return getLocalizedString("allimap" + mapCode);
    }

    public static String getMapDataName(int mapCode)
    {
        return getLocalizedString("allimap_d" + mapCode);
    }
}
