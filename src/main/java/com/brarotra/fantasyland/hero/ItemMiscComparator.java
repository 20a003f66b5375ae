/*
 * Orders records by ascending configured item level, looked up from each record's id in the item
 * misc manager; equal levels compare as 0.
 */
package com.brarotra.fantasyland.hero;

import com.brarotra.fantasyland.configs.war.misc.ItemMisc;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.Record;

import java.util.Comparator;

class ItemMiscComparator implements Comparator
{
    public int compareLevels(Record record1, Record record2)
    {
        ItemMisc misc1 = ItemMiscManager.instance.getItem(record1.getId());
        ItemMisc misc2 = ItemMiscManager.instance.getItem(record2.getId());
        // Plain subtraction of the two levels: levels 3 and 7 give -4, which puts the level-3
        // record first.
        return misc1.getLevel() - misc2.getLevel();
    }

    @Override
    public int compare(Object object1, Object object2)
    {
        return compareLevels((Record) object1, (Record) object2);
    }
}
