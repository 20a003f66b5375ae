/*
 * Orders records by ascending slot position, computed as a plain difference: positions 2 and 5
 * give -3.
 */
package com.brarotra.fantasyland.hero;

import com.brarotra.fantasyland.data.Record;

import java.util.Comparator;

class ItemPosComparator implements Comparator
{
    public int comparePositions(Record record1, Record record2)
    {
        return record1.getPos() - record2.getPos();
    }

    @Override
    public int compare(Object object1, Object object2)
    {
        return comparePositions((Record) object1, (Record) object2);
    }
}
