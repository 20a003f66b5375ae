/*
 * Defines a fixed bless skill entry that registers itself with WarConfigManager when constructed.
 * It reports constant values: the bless_1 id, zero cost, zero level, the skill UI type, and never
 * locked.
 */
package com.brarotra.fantasyland.configs.war;

import com.brarotra.fantasyland.configs.war.misc.ItemMisc.HeroItemUIType;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland_cn.uc.R;

public class BlessSkillConfig extends WarItemConfig
{
    private int blessType = GlobalType.bless_1.getId();

    public BlessSkillConfig()
    {
        textureId = R.array.altas13_skill_bless;
        nameResId = R.array.bless_string;
        // Registration runs after the texture and name ids are set, so the manager receives a
        // filled entry.
        WarConfigManager.instance.registerEntry(this);
    }

    @Override
    public int getId()
    {
        return blessType;
    }

    @Override
    public int getCost()
    {
        return 0;
    }

    @Override
    public int getLevel()
    {
        return 0;
    }

    @Override
    public HeroItemUIType getUiType()
    {
        return HeroItemUIType.skill;
    }
    
    @Override
    public boolean isLocked()
    {
        return false;
    }
}
