/*
 * Orders Record objects by ascending id for sorting. compare casts both arguments to Record, so
 * any other type fails with ClassCastException.
 */
package com.brarotra.fantasyland.data;

import java.util.Comparator;

class EntryComparator implements Comparator
{
    final HeroData owner;

    EntryComparator(HeroData anOwner)
    {
        owner = anOwner;
    }

    public int compareValues(Record o1, Record o2)
    {
        // The sign of the difference gives the order: ids 5 and 9 give -4, so 5 sorts first.
        return o1.getId() - o2.getId();
    }

    public int compare(Object obj1, Object obj2)
    {
        return compareValues((Record) obj1, (Record) obj2);
    }
}
