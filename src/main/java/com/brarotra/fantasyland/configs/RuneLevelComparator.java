/*
 * Orders RuneInfo objects ascending by levels[0] so that RuneConfig.loadFromJson can sort its rune
 * list; every rune compared needs a non-empty levels array.
 */
package com.brarotra.fantasyland.configs;

import java.util.Comparator;

class RuneLevelComparator implements Comparator
{
    final RuneConfig owner;

    RuneLevelComparator(RuneConfig runeConfig)
    {
        this.owner = runeConfig;
    }

    public int compareLevels(RuneInfo obj1, RuneInfo obj2)
    {
        return obj1.levels[0] - obj2.levels[0];
    }

    @Override
    public int compare(Object obj1, Object obj2)
    {
        return compareLevels((RuneInfo)obj1, (RuneInfo)obj2);
    }
}
