package com.brarotra.fantasyland.configs.items;

import com.brarotra.fantasyland.animation.DrawableIds;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.JsonUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.util.DataUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model configuration of an item read from the "m" JSON object: size,
 * model index, base drawable and icon atlas IDs, plus per-theme
 * resource tables (normal, snow, union).
 */
public class ThemeConfig
{
    /** Grid tile background drawable per theme. */
    private static final int[] terrainDrawables = {R.drawable.terrain_normal, R.drawable.terrain_snow, R.drawable.terrain_union,};

    /**
     * Environment resources per theme: { env model, fence model, env drawable }.
     * Indexed by theme (0=normal, 1=snow, 2=union).
     */
    private static final int[][] envResources = { 
            { R.raw.env_normal, R.raw.fence_normal, R.drawable.env_normal },
            { R.raw.env_snow, R.raw.fence_snow, R.drawable.env_snow },
            { R.raw.env_union, R.raw.fence_union, R.drawable.env_union }, };

    /** Battle board background drawable per theme. */
    private static final int[] boardDrawables = {R.drawable.board_normal, R.drawable.board_snow, R.drawable.board_union,};

    /** Tint colors (RGB 0-1 per channel) per theme. */
    private static final float[][] tintColors = {{1.0f, 1.0f, 1.0f}, {0.12156863f, 0.19607843f, 0.18431373f}, {0.56078434f, 0.31764707f, 0.09803922f},};

    /** Model drawables per theme. */
    private static final int[][] modelDrawables = { 
            { R.drawable.model0, R.drawable.model1, R.drawable.model2, R.drawable.model3 }, 
            { R.drawable.model0_snow, R.drawable.model1_snow, R.drawable.model2_snow, R.drawable.model3_snow,},
            { R.drawable.model0, R.drawable.model1, R.drawable.model2, R.drawable.model3 }, };

    /** Atlas resource ID of the "sell_icon" entry. */
    public int sellIconId;

    /** Atlas resource ID of the "upgrade_icon" entry. */
    public int upgradeIconId;

    /** Atlas resource ID of the "produce_icon" entry. */
    public int produceIconId;

    /** Atlas resource ID of the "dummy_icon" entry. */
    public int dummyIconId;

    /** Atlas resource ID of the "checkout_icon" entry. */
    public int checkoutIconId;

    /** Size read from the "s" entry. */
    public int size;

    /** Index of the "te" drawable within the first model set. */
    public int modelIndex;

    /** Drawable resource base ID for this building type (-1 if not defined). */
    private int baseId;

    /** Enum name string for this building type, used to resolve drawable IDs. */
    private String typeName;

    /** Returns the model drawable at {@code index} in the model set of theme {@code set}. */
    public static int getModelId(int index, int set)
    {
        // Both theme and index are clamped, so out-of-range values return the nearest entry
        // instead of throwing.
        return getClampedInt(getClampedInts(modelDrawables, set), index);
    }

    /**
     * Resolves a string atlas key from JSON to its integer atlas resource ID.
     * Returns 0 if the key is absent.
     */
    private int getResourceId(JSONObject json, String key)
    {
        String name = JsonUtils.optStringOrNull(json, key, null);
        return name != null ? ResourceManager.instance.getAtlasId(name) : 0;
    }

    /** Clamps {@code k} to the valid index range and indexes into {@code arr}. */
    private static int getClampedInt(int[] arr, int k)
    {
        // Clamping requires a non-empty array; an empty one would still index -1 and throw.
        if (k < 0)
            k = 0;
        else if (k >= arr.length)
            k = arr.length - 1;

        return arr[k];
    }

    /**
     * Parses a ThemeConfig from the "m" (model) JSON object, or returns null
     * if the section is missing or fails to load.
     */
    public static ThemeConfig parse(JSONObject jobj, GlobalType type) throws JSONException
    {
        if (!jobj.has("m"))
            return null;

        JSONObject json = jobj.getJSONObject("m");
        // Any failure while loading discards the whole theme and returns null instead of
        // propagating.
        try
        {
            ThemeConfig rtn = new ThemeConfig();
            rtn.load(json, type);
            return rtn;
        }
        catch (Exception e)
        {
        }

        return null;
    }

    /** Clamps {@code theme} to the valid index range and indexes into {@code arr}. */
    private static float[] getClampedFloats(float[][] arr, int theme)
    {
        if (theme < 0)
            theme = 0;
        else if (theme >= arr.length)
            theme = arr.length - 1;

        return arr[theme];
    }

    /** Returns the env resources { env model, fence model, env drawable } for the given theme. */
    public static int[] getEnvResources(int theme)
    {
        return getClampedInts(envResources, theme);
    }

    /** Clamps {@code theme} to the valid index range and indexes into {@code arr}. */
    private static int[] getClampedInts(int[][] arr, int theme)
    {
        if (theme < 0)
            theme = 0;
        else if (theme >= arr.length)
            theme = arr.length - 1;

        return arr[theme];
    }

    /** Returns the battle board drawable resource ID for the given theme. */
    public static int getBoardId(int theme)
    {
        return getClampedInt(boardDrawables, theme);
    }

    /** Returns the grid tile background drawable resource ID for the given theme. */
    public static int getTerrainId(int theme)
    {
        return getClampedInt(terrainDrawables, theme);
    }

    /** Returns the RGB tint color array for the given theme. */
    public static float[] getTintColor(int theme)
    {
        return getClampedFloats(tintColors, theme);
    }

    /**
     * Loads the theme from JSON: grid size, base drawable ID, model index
     * (resolved by matching the "te" resource to the first model set),
     * and the resource icon atlas IDs.
     */
    public void load(JSONObject json, GlobalType type) throws JSONException
    {
        typeName = type.name();
        size = json.getInt("s");
        // Set to -1 when the drawable is missing, which switches level-based lookups to per-level
        // names.
        baseId = DataUtil.getIntField(DrawableIds.class, typeName);

        int modelId = DataUtil.getIntField(DrawableIds.class, json.getString("te"));
        int[] models = modelDrawables[0];
        // If "te" matches no entry in the first set, modelIndex stays 0.
        for (int i = 0; i < models.length; i++)
        {
            if (models[i] == modelId)
            {
                modelIndex = i;
                break;
            }
        }

        sellIconId = getResourceId(json, "sell_icon");
        upgradeIconId = getResourceId(json, "upgrade_icon");
        produceIconId = getResourceId(json, "produce_icon");
        checkoutIconId = getResourceId(json, "checkout_icon");
        dummyIconId = getResourceId(json, "dummy_icon");
    }

    /** Returns the drawable at {@link #modelIndex} in the model set of the given theme. */
    public int getModelAt(int index)
    {
        // The parameter is a theme index, not a model index.
        return getModelId(modelIndex, index);
    }

    /** Returns true if the given drawable ID is the second entry of any set in {@link #modelDrawables}. */
    public static boolean isKnownModel(int modelId)
    {
        for (int[] models : modelDrawables)
        {
            // Only the second model of each set counts; the first and third sets share the same
            // drawables.
            if (models[1] == modelId)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the building drawable ID for the given upgrade {@code level}.
     * Uses {@link #baseId} when defined; otherwise falls back to lower levels
     * if the drawable for this level is missing.
     */
    public int getModelForLevel(int level)
    {
        int rtn;
        if (baseId != -1)
        {
            rtn = baseId;
        }
        else
        {
            String layerName = typeName;
            // Level bands: up to 1 uses _0, 2 to 3 _1, 4 _2, above 4 _3.
            if (level <= 1)
                layerName += "_0";
            else
            if (level <= 3)
                layerName += "_1";
            else if (level <= 4)
                layerName += "_2";
            else
                layerName += "_3";

            rtn = DataUtil.getIntField(DrawableIds.class, layerName);
            // Missing drawables step down one level at a time; the level == -1 check ends the
            // recursion so a type with no drawables returns -1.
            if (rtn == -1 && level != -1)
            {
                rtn = getModelForLevel(level - 1);
            }
        }

        return rtn;
    }

    /**
     * Returns the drawable ID for the given level in three stages.
     * Uses {@link #baseId} when defined; otherwise falls back to lower levels
     * if the drawable for this level is missing.
     */
    public int getUnitForLevel(int level)
    {
        int rtn;
        if (baseId != -1)
        {
            rtn = baseId;
        }
        else
        {
            String layerName = typeName;
            // Three bands: up to 2 uses _0, 3 to 5 _1, above 5 _2.
            if (level <= 2)
                layerName += "_0";
            else
            if (level <= 5)
                layerName += "_1";
            else
                layerName += "_2";

            rtn = DataUtil.getIntField(DrawableIds.class, layerName);
            // Steps down until a drawable resolves; stops at level -1 and returns -1 if none
            // exists.
            if (rtn == -1 && level != -1)
            {
                rtn = getUnitForLevel(level - 1);
            }
        }

        return rtn;
    }
}
