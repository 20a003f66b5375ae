/*
 * Pairs an item type id with a count and orders entries by type id ascending.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.items.GlobalType;

class RewardEntry implements java.lang.Comparable
{
    int typeId;
    int count;

    public RewardEntry(int id, int count)
    {
        this.typeId = id;
        this.count = count;
    }

    /**
     * The type-only constructor leaves count at 0.
     */
    public RewardEntry(final GlobalType type)
    {
        typeId = type.getId();
    }

    public int compareByType(RewardEntry p)
    {
        // Subtraction gives the order; for example, ids 5 and 9 give -4.
        return typeId - p.typeId;
    }

    @Override
    public int compareTo(Object another)
    {
        RewardEntry p = (RewardEntry) another;
        return compareByType(p);
    }
}
