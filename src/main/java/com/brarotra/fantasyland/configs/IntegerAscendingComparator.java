/*
 * Orders Integer values in plain ascending order by subtracting the second from the first; the
 * owner reference is stored but never read.
 */
package com.brarotra.fantasyland.configs;

import java.util.Comparator;

class IntegerAscendingComparator implements Comparator
{
    final AdventureLevelConfig owner;

    IntegerAscendingComparator(AdventureLevelConfig owner)
    {
        this.owner = owner;
    }

    public int compareIntegers(Integer first, Integer second)
    {
        return first.intValue() - second.intValue();
    }

    @Override
    public int compare(Object obj1, Object obj2)
    {
        return compareIntegers((Integer) obj1, (Integer) obj2);
    }
}
