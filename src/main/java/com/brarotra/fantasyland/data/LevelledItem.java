/*
 * Adds tier rules to a counted record, using the id's last two decimal digits as the level within
 * a tier. It checks those digits against a fixed threshold of 3 and against
 * WarriorConfig2.counter. Progress compares the record's count with the per-id level count from
 * ItemMiscManager.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.configs.war.WarriorConfig2;
import com.brarotra.fantasyland.configs.war.misc.ItemMiscManager;

public class LevelledItem extends CountedRecord
{
    private int threshold = 3;

    public boolean isReady()
    {
        // For example, id 1203 gives level 3, so it is ready; id 1202 is not.
        return getLevelWithinTier() >= threshold;
    }

    /** Last two decimal digits of the id */
    public int getLevelWithinTier()
    {
        return id % 100;
    }

    public int getProgressCount()
    {
        // Integer division: a count of 7 with a level count of 3 gives 2.
        return getCount() / ItemMiscManager.instance.getLevelCount(id);
    }

    public boolean hasEnoughProgress()
    {
        return getCount() >= ItemMiscManager.instance.getLevelCount(id);
    }

    public boolean isNearMax()
    {
        // With a counter of 5, id 104 gives 4 + 1 = 5 and counts as near max.
        return getLevelWithinTier() + 1 >= WarriorConfig2.counter;
    }
}
