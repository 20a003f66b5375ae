/*
 * A per-type record that WarBattleConfig creates for every warrior during war config load. It
 * holds the coin drop odds and value, which are read only for non-heroes, and passes level lookups
 * on to GameConfig.
 */
package com.brarotra.fantasyland.configs.war;

import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.configs.WarriorConfig;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.math.MathUtils;

public class WarriorSlotConfig
{
    public GlobalType type;

    public float coinOdds;

    public int coinValue;

    public WarriorSlotConfig(GlobalType type)
    {
        this.type = type;
    }

    public WarriorConfig getWarriorConfig(int upgradeLevel)
    {
        return GameConfig.INSTANCE.getConfig(type.getId(), upgradeLevel);
    }

    public GlobalType getType()
    {
        return type;
    }

    public int getUnitCount()
    {
        // The unit count is the number of levels that GameConfig lists for this type.
        return GameConfig.INSTANCE.getLevels(type.getId()).length;
    }

    public boolean rollCoin()
    {
        // With coinOdds 0, the default left for heroes, this returns false for any non-negative
        // random value.
        return MathUtils.randomFloat(1f) < coinOdds;
    }
}
