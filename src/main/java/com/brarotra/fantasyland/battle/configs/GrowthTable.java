/*
 * Keeps growth entries keyed by upgrade type and star-keyed integer arrays, and applies an
 * upgraded level to a warrior's stats.
 */
package com.brarotra.fantasyland.battle.configs;

import com.brarotra.fantasyland.battle.warriors.Warrior;

import java.util.Map;

public class GrowthTable
{
    private Map levels;

    private Map valueArrays;

    public GrowthTable(Map levels, Map valueArrays)
    {
        this.levels = levels;
        this.valueArrays = valueArrays;
    }

    public GrowthEntry getLevel(int type)
    {
        return (GrowthEntry) levels.get(type);
    }

    /**
     * Records the new level on the warrior, then reads that level's value from the type's entry;
     * an unknown type makes getLevel return null and this throws.
     */
    public void applyUpgrade(Warrior warrior, int type, int newLevel)
    {
        warrior.setMagic(type, newLevel);
        float value = (Float) getLevel(type).values.get(newLevel);
        // Types 1, 3, 4 and 5 scale a stat by (1 + value), e.g. max hit 100 with value 0.1 becomes
        // 110; type 2 adds value to armor; other types only record the level.
        switch (type)
        {
        case 1:
            warrior.setMaxHit(warrior.getMaxHit() * (1 + value));
            break;
        case 2:
            warrior.setArmor(warrior.getArmor() + value);
            break;
        case 3:
            warrior.setMaxHp(warrior.getMaxHp() * (1 + value));
            break;
        case 4:
            warrior.setBlockRate(warrior.getBlockRate() * (1 + value));
            break;
        case 5:
            warrior.setMoveMultiplier(warrior.getMoveMultiplier() * (1 + value));
            break;
        }
    }

    public int[] getValueArray(int stars)
    {
        return (int[]) valueArrays.get(stars);
    }
}
