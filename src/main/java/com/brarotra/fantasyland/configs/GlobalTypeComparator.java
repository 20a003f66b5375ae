/*
 * Orders Integer global-type values ascending, except that values in the early-prop range are
 * shifted up by 536870911 before the two are subtracted. A flagged 5 becomes 536870916, so it
 * sorts after an unflagged 100.
 */
package com.brarotra.fantasyland.configs;

import com.brarotra.fantasyland.items.GlobalType;

import java.util.Comparator;

class GlobalTypeComparator implements Comparator
{
    final AdventureLevelConfig owner;

    GlobalTypeComparator(AdventureLevelConfig owner)
    {
        this.owner = owner;
    }

    private int shiftIfFlagged(int value)
    {
        return GlobalType.isEarlyPropRange(value) ? value + 536870911 : value;
    }

    public int compareIntegers(Integer left, Integer right)
    {
        return shiftIfFlagged(left.intValue()) - shiftIfFlagged(right.intValue());
    }

    @Override
    public int compare(Object obj1, Object obj2)
    {
        return compareIntegers((Integer) obj1, (Integer) obj2);
    }
}
