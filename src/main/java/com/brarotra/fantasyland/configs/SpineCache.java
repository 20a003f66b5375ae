/*
 * Caches parsed spine skeleton data at two levels: by the raw JSON string, and by GlobalType
 * through ResourcePreloader.unitResourceMap. getSpineByType resolves a type to a name and calls
 * getSpineData, which parses only on a cache miss. createSpine wraps the cached data in a new
 * Skeleton scaled to the unit width.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.spine.Skeleton;
import com.brarotra.framework.spine.data.SkeletonData;
import com.brarotra.framework.spine.data.SkeletonParser;
import com.brarotra.framework.ui.UiUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SpineCache
{
    public static SpineCache shared = new SpineCache();

    /**
     * The unit width divided by 1000; for example, a width of 500 gives a scale of 0.5.
     */
    public static final float unitScale = UiUtils.getUnitWidth() / 1000.0f;

    private Map<String, SkeletonData> jsonCache = new HashMap<String, SkeletonData>();

    private Map<GlobalType, SkeletonData> typeCache = new HashMap<GlobalType, SkeletonData>();

    public SkeletonData getSpineByType(GlobalType type)
    {
        // containsKey is used because a null result is cached as well, so a type whose data failed
        // to parse is not parsed again.
        if (!typeCache.containsKey(type))
        {
            String name = (String) ResourcePreloader.unitResourceMap.get(type);
            SkeletonData skeleton = getSpineData(name);
            typeCache.put(type, skeleton);
        }

        return typeCache.get(type);
    }

    public SkeletonData parseSpineJson(String json) throws JSONException
    {
        // Directly parse json
        JSONObject jsonObject = new JSONObject(json);
        SkeletonData skeletonData = SkeletonParser.parse(jsonObject);
        // The whole JSON string is the cache key, so identical text shares one SkeletonData.
        jsonCache.put(json, skeletonData);
        return skeletonData;
    }

    public Skeleton createSpine(String json, boolean flipX, boolean applyColor)
    {
        Skeleton skeleton = new Skeleton(getSpineData(json));
        skeleton.setScale(unitScale);
        skeleton.setFlipX(flipX);
        if (applyColor)
            skeleton.applyColors();
        return skeleton;
    }

    public SkeletonData getSpineData(String json)
    {
        // A failed parse throws before the put, so nothing is stored and the next call tries
        // again.
        if (jsonCache.get(json) == null)
        {
            try
            {
                parseSpineJson(json);
            }
            catch (Exception x)
            {
                x.printStackTrace();
            }
        }

        // null when parsing failed.
        return jsonCache.get(json);
    }

    public boolean isCached(String json)
    {
        return jsonCache.get(json) != null;
    }
}
