package com.brarotra.fantasyland.hero;

import com.brarotra.fantasyland.data.Record;

import java.util.Comparator;

/**
 * Orders by pos ascending; subtraction is used, which assumes positions are small.
 */
class ItemIdComparator implements Comparator
{
    public int compareIds(Record b1, Record b2)
    {
        return b1.getPos() - b2.getPos();
    }

    @Override
    public int compare(Object object1, Object object2)
    {
        return compareIds((Record) object1, (Record) object2);
    }
}
