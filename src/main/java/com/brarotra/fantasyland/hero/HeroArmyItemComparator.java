/*
 * Orders LifeRecords for the hero army list, with equipment before everything else. Among
 * equipment, ranked records come first by descending last digit of rank, then unranked ones by
 * descending configured item value. Among the rest, higher level comes first, and ties go to the
 * higher item value.
 */
package com.brarotra.fantasyland.hero;

import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.LifeRecord;

import java.util.Comparator;

class HeroArmyItemComparator implements Comparator
{
    public int compareItems(LifeRecord record1, LifeRecord record2)
    {
        if (record2.isEquipment())
        {
            if (!record1.isEquipment())
                return 1;

            if (record2.getRank() != 0)
            {
                if (record1.getRank() == 0)
                    return 1;

                // Only rank modulo 10 counts: ranks 13 and 25 give 5 - 3 = 2, so the rank-25
                // record sorts first, while ranks 13 and 23 tie.
                return record2.getRank() % 10 - record1.getRank() % 10;
            }

            if (record1.getRank() != 0)
                return -1;

            int value1 = ItemMiscManager.instance.getItemValue(record1.getId());
            int value2 = ItemMiscManager.instance.getItemValue(record2.getId());
            return value2 - value1;
        }

        if (record1.isEquipment())
            return -1;

        int level1 = record1.getLevel();
        int level2 = record2.getLevel();
        if (level1 == level2)
        {
            return ItemMiscManager.instance.getItemValue(record2.getId()) - ItemMiscManager.instance.getItemValue(record1.getId());
        }
        return level2 - level1;
    }

    @Override
    public int compare(Object object1, Object object2)
    {
        return compareItems((LifeRecord) object1, (LifeRecord) object2);
    }
}
