/*
 * Records an upgrade choice, a level and an index, for one key, and applies it or checks it
 * against the growth data from GameConfig.
 */
package com.brarotra.fantasyland.battle.armys;

import com.brarotra.fantasyland.battle.configs.GrowthEntry;
import com.brarotra.fantasyland.battle.configs.GameConfig;
import com.brarotra.fantasyland.battle.warriors.Warrior;

public class SlotEntry {
    public int key;
    public int level;
    public int index;

    public void applyTo(Warrior warrior) {
        GameConfig.INSTANCE.getArmyTable().applyUpgrade(warrior, level, index);
    }

    public boolean isLastIndex() {
        GrowthEntry growthEntry = GameConfig.INSTANCE.getArmyEntry(level);
        // True when index is the last position in the values of the growth entry for this level.
        return index == growthEntry.values.size() - 1;
    }
}
