/*
 * Groups every entry of one buff kind and keeps their summed value in total. The sum is rebuilt
 * after each add and after any expiry, so getTotal is a plain read.
 */
package com.brarotra.fantasyland.battle.warriors.buff;

import com.brarotra.fantasyland.battle.warriors.Warrior;
import com.brarotra.framework.util.ObjectList;

class BuffSlot {
    private float total;
    private ObjectList entries = new ObjectList();

    private void recalculateTotal() {
        total = 0f;
        int entryCount = entries.size();
        for (int i = 0; i < entryCount; i++)
            total += ((BuffEntry) entries.get(i)).value;
    }

    void clear() {
        total = 0f;
        this.entries.clear();
    }

    /**
     * Each owner has at most one entry here. A repeat call from the same owner overwrites that
     * entry's value and duration instead of stacking, and ownerless calls, passed as null, replace
     * one another.
     */
    void add(Warrior owner, float duration, float value) {
        boolean updated = false;
        for (int i = 0; i < entries.size(); i++) {
            BuffEntry entry = (BuffEntry) entries.get(i);
            if (entry.isOwnedBy(owner)) {
                updated = true;
                entry.update(value, duration);
                break;
            }
        }

        if (!updated)
            entries.append(new BuffEntry(owner, value, duration));

        recalculateTotal();
    }

    /**
     * Expired entries are cleared in place during the loop and compacted once afterwards. Returns
     * true when no entries remain, which WarriorBuffs uses to drop the slot's flag.
     */
    boolean tick(float timePerFrame) {
        boolean changed = false;
        for (int i = 0; i < entries.size(); i++) {
            BuffEntry entry = (BuffEntry) entries.get(i);
            if (entry.tick(timePerFrame)) {
                changed = true;
                entries.clearAt(i);
            }
        }
        if (changed) {
            entries.compact();
            recalculateTotal();
        }

        return entries.isEmpty();
    }

    float getTotal() {
        return total;
    }
}
