package com.brarotra.fantasyland.hero;

import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;
import com.brarotra.fantasyland.data.LifeRecord;

import java.util.Comparator;

class HeroArmyItemComparator implements Comparator
{
    /**
     * Equipment comes before non-equipment. Ranked equipment comes first, ordered by rank % 10
     * descending, then unranked equipment by item value descending. Non-equipment is ordered by
     * level descending, then by value descending.
     */
    public int compareItems(LifeRecord b1, LifeRecord b2)
    {
        if (b2.isEquipment())
        {
            if (!b1.isEquipment())
                return 1;

            if (b2.getRank() != 0)
            {
                if (b1.getRank() == 0)
                    return 1;

                // Only the last digit of rank counts; ranks 13 and 23 compare equal.
                return b2.getRank() % 10 - b1.getRank() % 10;
            }

            if (b1.getRank() != 0)
                return -1;

            int id1 = ItemMiscManager.instance.getItemValue(b1.getId());
            int id2 = ItemMiscManager.instance.getItemValue(b2.getId());
            return id2 - id1;
        }

        if (b1.isEquipment())
            return -1;

        int level1 = b1.getLevel();
        int level2 = b2.getLevel();
        if (level1 == level2)
        {
            return ItemMiscManager.instance.getItemValue(b2.getId()) - ItemMiscManager.instance.getItemValue(b1.getId());
        }
        return level2 - level1;
    }

    @Override
    public int compare(Object object1, Object object2)
    {
        return compareItems((LifeRecord) object1, (LifeRecord) object2);
    }
}
