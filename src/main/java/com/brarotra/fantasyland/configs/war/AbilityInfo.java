/*
 * Wraps an AbilityLevel battle config as a war item. The constructor stores the config and fills
 * the inherited fields from the JSON and the item misc data. The getters then read the stored
 * level and abilities to build display text and to classify the item.
 */
package com.brarotra.fantasyland.configs.war;

import com.brarotra.fantasyland.battle.configs.AbilityLevel;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland.items.GlobalType;

import org.json.JSONObject;

public class AbilityInfo extends WarItemConfig
{
    private AbilityLevel battleConfig;

    public AbilityInfo(AbilityLevel battleConfig, ItemMisc itemMisc, JSONObject json)
    {
        this.battleConfig = battleConfig;
        load(json, itemMisc);
    }

    /**
     * Puts <br/> only between entries, never after the last one; with three abilities, counter
     * becomes 1 and 2 before each break, then 3 and stops.
     */
    public String getAbilityDescription()
    {
        StringBuilder builder = new StringBuilder();
        Ability[] abilities = battleConfig.abilities;
        int counter = 0;
        for (Ability ability : abilities)
        {
            appendAbilityDescription(builder, ability, false);
            if (++counter < abilities.length)
                builder.append("<br/>");
        }
        return builder.toString();
    }

    /**
     * Both checks test the same stored level against GlobalType ranges, so their results depend
     * only on battleConfig.getLevel().
     */
    public boolean isGood()
    {
        return GlobalType.isPetIdRange(battleConfig.getLevel());
    }

    public boolean isBad()
    {
        return GlobalType.isMapObjectRange(battleConfig.getLevel());
    }
}
