/*
 * Pairs the current level with ordered reward entries and answers range and unlock queries. A null
 * array or an out-of-range index reads as not locked and not unlockable.
 */
package com.brarotra.fantasyland.controls;

public class LevelProgress
{
    public int level;
    public LevelEntry[] entries;

    public int getMinThreshold()
    {
        // Min and max read the first and last entries, so they assume entries are ordered by
        // threshold. An empty or null array gives 0.
        return entries == null || entries.length <= 0 ? 0 : entries[0].threshold;
    }
    
    public int getMaxThreshold()
    {
        return entries == null || entries.length <= 0 ? 0 : entries[entries.length - 1].threshold;
    }

    public boolean isLocked(int index)
    {
        return entries == null || index < 0 || index >= entries.length ? false : entries[index].locked;
    }

    public boolean canUnlock(int index)
    {
        // True only for an entry not marked locked whose threshold the level has reached: at level
        // 5, a threshold of 5 qualifies and a threshold of 6 does not.
        if (entries == null || index < 0 || index >= entries.length)
            return false;
        else
            return !entries[index].locked && level >= entries[index].threshold;
    }
}
