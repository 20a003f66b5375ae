package com.brarotra.fantasyland.configs.items;

import android.graphics.Bitmap;

import com.brarotra.fantasyland.animation.AtlasIds;
import com.brarotra.atlas.DrawableResources;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.Category;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.framework.util.DataUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base configuration shared by all game items (buildings, soldiers, monsters,
 * traps, heroes, techs). Loaded from JSON via {@link #load(JSONObject)}.
 */
public class ItemConfig
{
    /** Game item type identifier (unit, building, tech, etc.). */
    public GlobalType type;

    /** When true, this item cannot be purchased in the shop. */
    public boolean notForSale;

    /** Hit points. */
    public int hp;

    /** Base upgrade time in seconds (converted from minutes in JSON). */
    public int upgradeSeconds;

    /** Atlas texture ID for the item's sprite. */
    public int atlasId;

    /** Population taken over from the stats for buildings. */
    public int carryOver;

    public int nameResId;

    private int iconResId;

    /** Default stats read from the "bc" JSON object. */
    private ItemResourceBundle stats = new ItemResourceBundle();

    /** Model configuration (size, model index, icon ids). */
    public ThemeConfig theme;

    /** Upgrade tiers for this item; may be null. */
    public UpgradeConfig[] upgrades;

    /** Level tables parsed from the "co" JSON array; null when absent. */
    public UpgradeLevels[] levels;


    /**
     * Parses the "bc" (basic config) JSON object: type, stats, HP,
     * upgrade time, and resolves the item's display name/icon/atlas.
     */
    private void loadBasics(JSONObject json) throws JSONException
    {
        JSONObject bc = json.getJSONObject("bc");
        type = GlobalType.fromId(bc.getInt("ty"));
        notForSale = bc.optBoolean("notForSale");
        stats.fromJson(bc);

        // Buildings move their population into carryOver and report zero population in their own
        // stats.
        if (type.isBuilding())
        {
            carryOver = stats.population;
            stats.population = 0;
        }

        hp = bc.optInt("hp", 0);
        // JSON gives minutes; stored as seconds, so 3 becomes 180.
        upgradeSeconds = bc.optInt("up_time", 0) * 60;
        
        // Any failed resource lookup is swallowed, leaving nameResId, iconResId or atlasId at
        // whatever was set before the failure.
        try
        {
            String name = type.toString();
            nameResId = DataUtil.getIntField(AtlasIds.class, "str_" + name);

            Category category = type.getCategory();
            switch (category)
            {
            case building:
                iconResId = DataUtil.getIntField(DrawableResources.class, "icon_" + name);
                break;
                
            // Units, blocks and traps get no icon here; getBitmap uses the icon cache for
            // soldiers.
            case soldier:
            case monster:
            case block:
            case trap:
                break;
                
            case hero:
                iconResId = DataUtil.getIntField(DrawableResources.class, "npc_" + String.valueOf(type.getId()));
                break;
                
            default:
                iconResId = DataUtil.getIntField(DrawableResources.class, "icon_" + name);
                // Falls back to the bare type name when no "icon_" entry resolves to a positive
                // id.
                if (iconResId <= 0)
                {
                    iconResId = DataUtil.getIntField(DrawableResources.class, name);
                }
                
                if (category == Category.tech || category == Category.advtech)
                {
                    atlasId = ResourceManager.instance.getAtlasId("altas16_" + name);
                }
                else
                {
                    atlasId = ResourceManager.instance.getAtlasId("altas1_" + name);
                }
                break;
            }
        }
        catch (Exception e)
        {
            
        }
    }

    /**
     * Returns 0 when the value at {@code index} of the last tier not above
     * {@code cityLevel} exceeds the player's count for this type; otherwise
     * the level of the first tier above {@code cityLevel}, or -1 if none.
     */
    public int getUpgradeLevel(int index, int cityLevel)
    {
        int level = -1;
        // Compared against a tier's level value below to decide whether the lower tier's
        // requirement is met.
        int valorSpent = DataManager.instance.getItemCount(type);
        UpgradeLevels lowerLevel = null;
        UpgradeLevels upperLevel = null;

        // Assumes levels is non-null and sorted by ascending max level; a null table throws
        // NullPointerException.
        for (UpgradeLevels u : levels)
        {
            if (u.getMaxLevel() > cityLevel)
            {
                break;
            }
            lowerLevel = u;
        }

        for (UpgradeLevels u : levels)
        {
            if (u.getMaxLevel() > cityLevel)
            {
                upperLevel = u;
                break;
            }
        }

        if (lowerLevel != null)
        {
            // A lower tier requiring more than the current count yields 0 instead of the next
            // tier's level.
            if (lowerLevel.getLevelValue(index) > valorSpent)
            {
                level = 0;
            }
            else if (upperLevel != null)
            {
                level = upperLevel.getMaxLevel();
            }
        }
        else if (upperLevel != null)
        {
            level = upperLevel.getMaxLevel();
        }

        return level;
    }

    /**
     * Searches all upgrade tiers for one that contains {@code target} as a
     * product resource, returning that tier's level number. Returns -1 if
     * no match is found.
     */
    public int getLevelOf(GlobalType target)
    {
        if (upgrades != null)
        {
            for (UpgradeConfig upgrade : upgrades)
            {
                if (upgrade.hasProduct(target))
                    return upgrade.level;
            }
        }
        return -1;
    }

    /** Returns the last (highest) upgrade tier, or null if none. */
    public UpgradeConfig getMaxUpgrade()
    {
        if (upgrades != null)
        {
            // Assumes a non-empty array; an empty upgrades array throws
            // ArrayIndexOutOfBoundsException.
            return upgrades[upgrades.length - 1];
        }
        return null;
    }

    /** Returns the upgrade tier at the given index, or null if out of range. */
    public UpgradeConfig getUpgrade(int index)
    {
        if (upgrades != null && index >= 0 && index < upgrades.length)
        {
            return upgrades[index];
        }
        return null;
    }

    /**
     * Loads the full configuration from JSON: basics, theme, upgrades,
     * and per-level stats.
     */
    public void load(JSONObject jobj) throws JSONException
    {
        loadBasics(jobj);
        theme = ThemeConfig.parse(jobj, type);

        upgrades = UpgradeConfig.parseUpgrades(jobj);
        levels = UpgradeLevels.parseLevels(jobj);
    }

    /** Passes the given type table to every upgrade tier. */
    public void applyGlobalTypes(GlobalType[] allTypes)
    {
        if (upgrades != null)
        {
            for (UpgradeConfig upgrade : upgrades)
            {
                upgrade.remapProductTypes(allTypes);
            }
        }
    }

    /** Returns the resource ID for this item's icon drawable. */
    public int getIconId()
    {
        return iconResId;
    }

    /** Returns the level of the first tier if the last tier has a value at {@code statIndex}, or -1. */
    public int getMinLevel(int statIndex)
    {
        // Requires levels non-null and non-empty, as does hasMaxLevelValue.
        return hasMaxLevelValue(statIndex) ? levels[0].getMaxLevel() : -1;
    }

    /** Returns the index in {@link #upgrades} that produces {@code target}, or -1. */
    public int getUpgradeIndex(GlobalType target)
    {
        if (upgrades != null)
        {
            int index = 0;
            for (UpgradeConfig upgrade : upgrades)
            {
                if (upgrade.hasProduct(target))
                    return index;
                index++;
            }
        }
        return -1;
    }

    /** Returns true if a tier after the first with a value at {@code index} has exactly the given level. */
    public boolean hasLevelAt(int index, int level)
    {
        // Starts at 1 so the first table is never matched; scanning stops at the first table with
        // a value above the level, so tables must be in ascending order.
        for (int i = 1; i < levels.length; i++)
        {
            UpgradeLevels curLevel = levels[i];
            if (curLevel.hasValueAt(index))
            {
                if (curLevel.getMaxLevel() == level)
                {
                    return true;
                }
                else if (curLevel.getMaxLevel() > level)
                {
                    return false;
                }
            }
        }
        return false;
    }

    /** Returns a display bitmap for this item (unit image or icon). */
    public Bitmap getBitmap()
    {
        return type.isSoldier() ? DataManager.instance.getIconCache().getSoldierBitmap(type) : ResourceManager.instance.getBitmap(iconResId);
    }

    /** Returns true if the last level table has a value at the given index. */
    public boolean hasMaxLevelValue(int index)
    {
        return levels[levels.length - 1].hasValueAt(index);
    }

    /** Returns true if an upgrade tier after the first has exactly the given level. */
    public boolean hasUpgradeAt(int index, int level)
    {
        if (upgrades != null && hasMaxLevelValue(index))
        {
            // Upgrades must be sorted by level for the early false to be correct; index 0 is
            // skipped.
            for (int i = 1; i < upgrades.length; i++)
            {
                UpgradeConfig next = upgrades[i];
                if (next.level == level)
                {
                    return true;
                }
                else if (next.level > level)
                {
                    return false;
                }
            }
        }
        return false;
    }

    /** Returns true if any upgrade tier produces the given GlobalType as a product. */
    public boolean hasUpgradeType(GlobalType product)
    {
        boolean rtn = false;
        if (upgrades != null)
        {
            for (UpgradeConfig upgrade : upgrades)
            {
                if (upgrade.hasProduct(product))
                {
                    rtn = true;
                    break;
                }
            }
        }
        return rtn;
    }

    /**
     * Returns the total accumulated cost by summing all upgrade tiers
     * up to {@code levelId}.
     */
    public ItemResourceBundle getTotalStats(int levelId)
    {
        ItemResourceBundle result = createStats();
        // Tier 0 is the base and is excluded; levelId must be below upgrades.length or the loop
        // throws.
        if (levelId > 0 && upgrades != null)
        {
            for (int i = 1; i <= levelId; i++)
            {
                UpgradeConfig upgrade = upgrades[i];
                result.gold += upgrade.goldCost;
                result.crystal += upgrade.crystalCost;
                // actionCount is accumulated into the allianceCoin slot of the bundle.
                result.allianceCoin += upgrade.actionCount;
            }
        }

        result = result.convertToCost();
        return result;
    }

    /** Resolves and returns the localized display name for this item. */
    public String getName()
    {
        String[] these = UiUtils.getStringArray(nameResId);
        return (these != null && these.length > 0) ? these[0] : null;
    }

    /** Resolves and returns the localized description text for this item. */
    public String getDescription()
    {
        String[] these = UiUtils.getStringArray(nameResId);
        return (these != null && these.length > 1) ? these[1] : null;
    }

    /** Creates a fresh copy of this item's default stats from JSON config. */
    public ItemResourceBundle createStats()
    {
        // Works on a copy so callers cannot alter the shared default stats.
        ItemResourceBundle rtn = new ItemResourceBundle(stats);
        if (GlobalType.stone_mine.equals(type))
        {
            final int level = DataManager.instance.getItemCount(GlobalType.stone_mine);
            UpgradeConfig upgrade = getUpgrade(0);
            if (upgrade != null && upgrade.products != null)
            {
                // The stone mine's count picks which first-tier product it yields, clamped to the
                // last product: count 7 with 3 products uses index 2.
                final int index = level >= upgrade.products.length ? upgrade.products.length - 1 : level;
                rtn.mojo = upgrade.products[index].type.getId();
            }
        }

        return rtn;
    }
}
