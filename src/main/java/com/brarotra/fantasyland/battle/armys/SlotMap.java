/*
 * Maps an integer key to a SlotEntry and saves the entries as key, level and index triples after
 * one leading value. applyToWarrior looks up the entry by the warrior's config id and applies its
 * upgrade.
 */
package com.brarotra.fantasyland.battle.armys;

import com.brarotra.fantasyland.battle.warriors.Warrior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SlotMap implements Codec {
    private Map slots;

    public SlotMap() {
        slots = new HashMap();
    }

    // Writes a leading 3000, then key, level and index of each slot.
    @Override
    public Integer[] save() {
        List list = new ArrayList();
        list.add(3000);
        Set slotSet = slots.entrySet();
        Iterator iterator = slotSet.iterator();
        while (iterator.hasNext()) {
            // HashMap iteration order is unspecified, so the triples come out in no fixed order,
            // and load does not rely on it.
            Map.Entry entry = (Map.Entry) iterator.next();
            SlotEntry slotEntry = (SlotEntry) entry.getValue();
            list.add(slotEntry.key);
            list.add(slotEntry.level);
            list.add(slotEntry.index);
        }

        Integer[] ret = new Integer[list.size()];
        list.toArray(ret);

        return ret;
    }

    @Override
    public int load(Integer[] ret, int index) {
        slots.clear();
        // The incoming index is ignored, and reading always starts after the leading value without
        // checking it.
        index = 1;
        // Expects whole triples after the first value.
        while (index < ret.length) {
            SlotEntry entry = new SlotEntry();
            entry.key = ret[index++];
            entry.level = ret[index++];
            entry.index = ret[index++];
            // A repeated key replaces the earlier entry, so the last triple wins.
            slots.put(entry.key, entry);
        }

        return 1;
    }

    public SlotEntry getSlot(int armyLevel) {
        return slots.containsKey(armyLevel) ? (SlotEntry) slots.get(armyLevel) : null;
    }

    public void clear() {
        slots.clear();
    }

    public void setSlot(int key, int level, int index) {
        Integer k = key;
        // Creates the entry on first use and otherwise updates it in place, so callers holding
        // that SlotEntry see the change.
        if (!slots.containsKey(k)) {
            SlotEntry entry = new SlotEntry();
            entry.key = key;
            slots.put(k, entry);
        }

        SlotEntry entry = (SlotEntry) slots.get(k);
        entry.level = level;
        entry.index = index;
    }

    public void applyToWarrior(Warrior warrior) {
        int level = warrior.getConfigId();
        if (slots.containsKey(level)) {
            SlotEntry entry = (SlotEntry) slots.get(level);
            entry.applyTo(warrior);
        }
    }
}
