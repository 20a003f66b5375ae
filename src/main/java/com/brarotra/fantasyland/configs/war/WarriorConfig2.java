/*
 * Builds warrior war items from parallel arrays of AbilityEntry and ItemMiscWithLevels configs,
 * and each instance registers itself with WarConfigManager. Display text comes from a string array
 * resource: element 0 is the name, shown with a level derived from the id, and element 1 is a
 * description template filled with the ability value.
 */
package com.brarotra.fantasyland.configs.war;

import com.brarotra.fantasyland.battle.configs.AbilityEntry;
import com.brarotra.fantasyland.battle.warriors.Ability;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscWithLevels;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.resources.ResourceManager;
import com.brarotra.framework.ui.UiUtils;

public class WarriorConfig2 extends WarItemConfig
{
    public static int counter = 0;
    private AbilityEntry battleConfig;

    public WarriorConfig2(AbilityEntry battleConfig, ItemMiscWithLevels itemMisc, int textureId, int nameId)
    {
        this.battleConfig = battleConfig;
        this.itemMisc = itemMisc;
        this.textureId = textureId;
        this.nameResId = nameId;

        WarConfigManager.instance.registerEntry(this);
    }

    /**
     * itemMiscs must be at least as long as battleConfigs. The last character of atlasPrefix is
     * replaced by the group number, so prefix "atlas0" yields atlas0 for i = 0..2 and atlas1 for i
     * = 3.
     */
    public static void createAll(AbilityEntry[] battleConfigs, ItemMiscWithLevels[] itemMiscs, int arrayIndex, String atlasPrefix)
    {
        int nameId = ResourceManager.instance.getArrayResId("str_" + (arrayIndex));
        String prefix = atlasPrefix.substring(0, atlasPrefix.length() - 1);
        for (int i = 0; i < battleConfigs.length; ++i)
        {
            // Every three configs share one atlas
            int group = i / 3;
            int atlasId = ResourceManager.instance.getAtlasId(prefix + group);
            new WarriorConfig2(battleConfigs[i], itemMiscs[i], atlasId, nameId);
        }
    }

    public String getName()
    {
        String[] name = UiUtils.getStringArray(getNameId());
        // The last two digits of the id give a zero-based level; id 1205 shows level 6.
        int level = getId() % 100 + 1;
        String levelInfo = com.brarotra.fantasyland.ui.UiUtils.wrapPurple("(" + UiUtils.getString2(R.string.level) + level + ")");
        return name[0] + levelInfo;
    }

    public String getDescription()
    {
        String[] name = UiUtils.getStringArray(getNameId());
        String addition = "";
        Ability ability = battleConfig.getAbility();
        float diff = ability.getValue();
        // hp and poision values are shown as truncated integers, so 12.7 reads 12; other types go
        // through formatPercent.
        switch (ability.getType())
        {
        case hp:
        case poision:
            addition = colorizeNumber((int) diff);
            break;
        default:
            addition = colorize(com.brarotra.fantasyland.ui.UiUtils.formatPercent(diff));
            break;
        }

        return UiUtils.fillArg0(name[1], com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(addition));
    }
}
