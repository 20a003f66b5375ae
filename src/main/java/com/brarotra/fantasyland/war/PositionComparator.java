/*
 * Sorts WarriorSlots by descending row, so slots in higher rows come first.
 */
package com.brarotra.fantasyland.war;

import java.util.Comparator;

class PositionComparator implements Comparator {

    PositionComparator(WarFormation warFormation) {
        owner = warFormation;
    }

    public int compareByRow(WarriorSlot slot1, WarriorSlot slot2) {
        // Rows 5 and 2 give -3, which puts the row-5 slot before the row-2 slot.
        return slot2.row - slot1.row;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareByRow((WarriorSlot) o1, (WarriorSlot) o2);
    }

    final WarFormation owner;

}
