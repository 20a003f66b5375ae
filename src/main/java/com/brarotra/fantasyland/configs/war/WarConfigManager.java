/*
 * Holds war-mode configuration as a singleton. load clears the registries and loads weapon
 * configs. It then runs WarBattleConfig, whose callbacks fill warriorConfigs, takes boss ids, hero
 * ids and the type-level map from GameConfig, and finally loads the shop list. Entries sit in
 * untyped SparseArrays and each getter casts to the class it expects. Getters that read heroIds,
 * bossIds or levelMap depend on load having run first.
 */
package com.brarotra.fantasyland.configs.war;

import android.util.SparseArray;

import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.configs.HeroItemCache;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.PropItemConfig;
import com.brarotra.fantasyland.items.GlobalType;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WarConfigManager
{
    public static final WarConfigManager instance = new WarConfigManager();

    /**
     * Key: WarriorType; Value: WarriorSlotConfig
     */
    private SparseArray warriorConfigs = new SparseArray();

    private SparseArray unitConfigs = new SparseArray();

    /**
     * Holds WarItemConfig objects keyed by id. Getters cast them to AbilityInfo, SpellItemConfig
     * or PropItemConfig, so a caller must pass an id whose entry has that class, or a
     * ClassCastException follows.
     */
    private SparseArray entryConfigs = new SparseArray();

    private Integer[] heroIds;

    private Integer[] bossIds;

    /**
     * Maps a type id to a Map from warrior level to a List of ids, as read by getSlotIds.
     */
    private Map levelMap;

    private WarConfigManager()
    {

    }

    private void clearAll()
    {
        warriorConfigs.clear();
        entryConfigs.clear();
        unitConfigs.clear();
    }

    /**
     * Returns 0 when no slot config is registered for the id.
     */
    public int getUnitCount(int id)
    {
        WarriorSlotConfig warriorConfig = (WarriorSlotConfig) warriorConfigs.get(id);
        return warriorConfig != null ? warriorConfig.getUnitCount() : 0;
    }

    public WarriorSlotConfig getWarriorConfig(GlobalType type)
    {
        return (WarriorSlotConfig) warriorConfigs.get(type.getId());
    }

    void registerEntry(WarItemConfig entry)
    {
        // For a duplicate id the first entry is kept and later ones are ignored, unlike
        // registerWarrior, which overwrites.
        if (entryConfigs.get(entry.getId()) == null)
        {
            entryConfigs.put(entry.getId(), entry);
        }
    }

    void registerWarrior(WarriorSlotConfig config)
    {
        int id = config.getType().getId();
        warriorConfigs.put(id, config);
    }

    public void load(JSONObject string) throws JSONException
    {
        // The order matters here. Registries are cleared so a reload does not mix old entries in.
        // Weapon configs load before WarBattleConfig because its ability callback reads them, and
        // the GameConfig values are read only after the battle load has filled them. The 6 and 7
        // are passed as unitCountPerWarrior and heroCountPerType.
        clearAll();
        ItemWeaponConfigs.instance.load();
        WarBattleConfig battleConfig = new WarBattleConfig();
        battleConfig.load(string, 6, 7);
        bossIds = GameConfig.INSTANCE.getValidAbilityIds();
        heroIds = GameConfig.INSTANCE.getKeys();
        levelMap = GameConfig.INSTANCE.getTypeMap();

        // A missing "shop_l" throws JSONException out of load after everything else has already
        // loaded.
        HeroItemCache.instance.load(string.getJSONArray("shop_l"));
    }

    public Integer[] getHeroIds()
    {
        return heroIds;
    }

    /**
     * Non-heroes get null. A hero gets the ids listed for that exact level, or null when that
     * level has no list. For example, the map {3: [11, 12]} gives [11, 12] for level 3 and null
     * for level 4.
     */
    public Integer[] getSlotIds(GlobalType type, int warriorLevel)
    {
        if (!type.isHero())
            return null;
        Map map = (Map) levelMap.get(type.getId());
        Integer[] ids = null;
        List tmp = (List) map.get(warriorLevel);
        if (tmp != null)
        {
            ids = new Integer[tmp.size()];
            tmp.toArray(ids);
        }
        return ids;
    }

    public AbilityInfo getUnitConfig(int id)
    {
        return (AbilityInfo) entryConfigs.get(id);
    }

    /**
     * Heroes are always available. For other types, a build level of -1 means never available, and
     * a type opened at level 5 is available at warriorLevel 5 or higher.
     */
    public boolean isAvailable(GlobalType type, int warriorLevel)
    {
        if (type.isHero())
            return true;
        int openedLevel = ItemConfigs.INSTANCE.getBuildLevel(type);
        if (openedLevel == -1)
            return false;
        return openedLevel <= warriorLevel;
    }

    public Integer[] getBossIds()
    {
        return bossIds;
    }

    public Map getLevelMap(int id)
    {
        return (Map) levelMap.get(id);
    }

    public SpellItemConfig getHeroConfig(int id)
    {
        return (SpellItemConfig) entryConfigs.get(id);
    }

    public int getMaxLevel(int nameId)
    {
        // The highest level is the spell count minus one, so a hero with 10 spells has a max level
        // of 9.
        return getHeroConfig(nameId).spells.length - 1;
    }

    public int getLevelExp(int nameId)
    {
        WarItemConfig entry = (WarItemConfig) entryConfigs.get(nameId);
        return entry != null ? entry.getNameId() : 0;
    }

    public WarItemConfig getEntry(int id)
    {
        return (WarItemConfig) entryConfigs.get(id);
    }

    public float getPropFactor(int id)
    {
        PropItemConfig entry = (PropItemConfig) getEntry(id);
        return entry.getEffectValues()[0];
    }

    public int getBaseCost(int id)
    {
        WarItemConfig entry = (WarItemConfig) entryConfigs.get(id);
        return entry != null ? entry.getCost() : 0;
    }

    public int getScaledCost(int id)
    {
        // The base cost is scaled by equipActivatePriceRate from the configs-package GameConfig,
        // truncated toward zero, and floored at 1. A base of 5 at rate 0.1 gives 0.5, which
        // becomes 0 and then 1. A missing entry has base 0 and also yields 1.
        int cost = (int) (getBaseCost(id) * com.brarotra.fantasyland.configs.GameConfig.equipActivatePriceRate);
        if (cost < 1)
            cost = 1;
        return cost;
    }
}
