/*
 * Tech level data whose bonuses come from ItemConfigs.techEffectAt. loadTech adds seven advanced
 * tech levels to the inherited techLevels map after the base load. createArmy turns that map into
 * a reinforcement list.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.battle.armys.ReinforcementList;
import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.configs.items.UpgradeConfig.ProductConfig;
import com.brarotra.fantasyland.items.GlobalType;

import org.json.JSONObject;

public class TechStats extends BaseTechData
{
    @Override
    protected float calcTechBonus(GlobalType techType, int level)
    {
        return ItemConfigs.INSTANCE.techEffectAt(techType, level);
    }

    /**
     * Walks the products of the tech lab's maximum upgrade, skips tech upgrades, and adds each
     * remaining type's id with its level, or 0 when the map has no entry.
     */
    public ReinforcementList createArmy()
    {
        ReinforcementList list = new ReinforcementList(2000);
        ItemConfig config = ItemConfigs.INSTANCE.getConfigOf(GlobalType.tech_lab);
        ProductConfig[] products = config.getMaxUpgrade().products;
        for (int i = 0; i < products.length; i++)
        {
            GlobalType type = products[i].type;
            if (type.isTechUpgrade())
                continue;
            int level = techLevels.containsKey(type) ? techLevels.get(type) : 0;
            list.addEntry(type.getId(), level);
        }

        return list;
    }

    @Override
    public void loadTech(JSONObject json)
    {
        super.loadTech(json);
        // Missing keys store 0, so each of these seven tech types has an entry after loading.
        techLevels.put(GlobalType.tech_adv_power, json.optInt("tea_po"));
        techLevels.put(GlobalType.tech_adv_attack, json.optInt("tea_at"));
        techLevels.put(GlobalType.tech_adv_accurate, json.optInt("tea_ac"));
        techLevels.put(GlobalType.tech_adv_strength, json.optInt("tea_st"));
        techLevels.put(GlobalType.tech_adv_speed, json.optInt("tea_sp"));
        techLevels.put(GlobalType.tech_adv_agile, json.optInt("tea_ag"));
        techLevels.put(GlobalType.tech_adv_defence, json.optInt("tea_def"));
    }
}
