/*
 * Extends the shared battle config loader with war-mode hooks that run while the base loader walks
 * the JSON. Most overridden callbacks let the superclass act first, then register extra records
 * with ItemMiscManager and build war-side objects such as WarriorSlotConfig, AbilityInfo and
 * SpellItemConfig. onUnitLoaded and onLevelsLoaded replace the base step, since they never call
 * super. load runs the whole base pass first and then reads the "hero_ab" and "prop_l" sections.
 * WarConfigManager clears its registries before each load, so registrations made here go into
 * empty maps.
 */
package com.brarotra.fantasyland.configs.war;

import android.annotation.SuppressLint;

import com.brarotra.fantasyland.activities.warriormagic.WarriorMagicConfig;
import com.brarotra.fantasyland.battle.configs.AbilityEntry;
import com.brarotra.fantasyland.battle.configs.AbilityLevel;
import com.brarotra.fantasyland.battle.configs.BattleConfigLoader;
import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.battle.configs.spellConfig.SpellConfig;
import com.brarotra.fantasyland.configs.items.PropItemConfig;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscCost;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscVector;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscWithLevels;
import com.brarotra.fantasyland.items.GlobalType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("UseSparseArrays")
public class WarBattleConfig extends BattleConfigLoader
{
    /**
     * Each projectile's "t" field becomes the id under which ItemMiscManager stores its float
     * item, and optInt gives 0 when "t" is absent. The returned vector is passed to a new
     * PropItemConfig, and this method does not keep that object.
     */
    private void loadProjectiles(JSONArray array) throws JSONException
    {
        for (int i = 0; i < array.length(); i++)
        {
            JSONObject object = array.getJSONObject(i);
            int id = object.optInt("t");
            ItemMiscVector vector = ItemMiscManager.instance.addFloatItem(object, id);
            PropItemConfig projectileConfig = new PropItemConfig();
            projectileConfig.load(object, vector);
        }
    }

    @Override
    protected void loadSkillList(int warriorType, JSONArray array) throws JSONException
    {
        // The base skill list is parsed before stone levels are added for the same array and
        // warrior type.
        super.loadSkillList(warriorType, array);
        ItemMiscManager.instance.addStoneLevels(array, warriorType);
    }

    @Override
    protected void onAbilityEffect(int warriorType, JSONObject object, AbilityEntry[] entries) throws JSONException
    {
        super.onAbilityEffect(warriorType, object, entries);
        JSONArray effectArray = object.optJSONArray("v");
        int length = entries.length;
        // Each ability entry gets one level item. The i-th effect object is registered under
        // warriorType + i, so for type 300, entry 0 gets id 300 and entry 2 gets id 302.
        ItemMiscWithLevels[] itemArray = new ItemMiscWithLevels[length];
        for (int i = 0; i < length; i++)
        {
            JSONObject effectObject = effectArray.optJSONObject(i);
            itemArray[i] = ItemMiscManager.instance.addLevelItem(effectObject, warriorType + i);
        }
        // This relies on ItemWeaponConfigs already being loaded for this warrior type, which
        // WarConfigManager.load does before running this loader.
        WarriorConfig2.createAll(entries, itemArray, warriorType, ItemWeaponConfigs.instance.getItem(warriorType));
    }

    @Override
    protected void loadGlobalParams(JSONObject generalObject)
    {
        super.loadGlobalParams(generalObject);
        // If "gm_lv" is missing, counter falls back to 9.
        WarriorConfig2.counter = generalObject.optInt("gm_lv", 9);
    }

    @Override
    public void load(JSONObject string, int unitCountPerWarrior, int heroCountPerType)
    {
        super.load(string, unitCountPerWarrior, heroCountPerType);
        // The try covers only the war-specific sections. A missing "hero_ab" key is printed and
        // swallowed, which also skips "prop_l", and load still returns normally with the base data
        // loaded.
        try
        {
            HeroStatConfig.instance.load(string.getJSONObject("hero_ab"));
            loadProjectiles(string.getJSONArray("prop_l"));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onWarriorLoaded(JSONObject object, WarriorConfig config) throws JSONException
    {
        // Every warrior, hero or not, gets a slot config registered, and a later registration for
        // the same type id replaces an earlier one.
        super.onWarriorLoaded(object, config);
        GlobalType type = GlobalType.fromId(config.configId);
        WarriorSlotConfig warriorConfig = new WarriorSlotConfig(type);
        WarConfigManager.instance.registerWarrior(warriorConfig);

        // Heroes keep the default coinOdds 0 and coinValue 0.
        if (type.isHero())
            return;

        // For non-heroes, "coin_odds" and "coin_vl" are required. getDouble and getInt throw
        // JSONException if either is missing, and that exception reaches the base loader.
        warriorConfig.coinOdds = (float) object.getDouble("coin_odds");
        warriorConfig.coinValue = object.getInt("coin_vl");
    }

    @Override
    protected void onUnitLoaded(JSONObject object, AbilityLevel level) throws JSONException
    {
        // The base unit handling does not run here. The misc item is keyed by the level's
        // getLevel() value and then wrapped in a new AbilityInfo.
        ItemMisc entry = ItemMiscManager.instance.addItem(object, level.getLevel());
        new AbilityInfo(level, entry, object);
    }

    @Override
    protected void onSpellLoaded(JSONObject object, JSONArray spellArray, int slotId, SpellConfig[] spells) throws JSONException
    {
        super.onSpellLoaded(object, spellArray, slotId, spells);
        ItemMiscCost cost = ItemMiscManager.instance.addCostItem(object, spellArray, slotId);
        // The spell's cost item is registered under slotId before SpellItemConfig is built from
        // it.
        new SpellItemConfig(object, spells, cost);
    }

    @Override
    protected void onLevelsLoaded(JSONObject object) throws JSONException
    {
        // The base level handling is replaced entirely by WarriorMagicConfig.load.
        WarriorMagicConfig.load(object);
    }

}
