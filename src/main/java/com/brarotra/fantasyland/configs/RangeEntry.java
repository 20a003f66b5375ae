/*
 * A plain level range from startLevel to endLevel, with the value it maps to.
 */
package com.brarotra.fantasyland.configs;

class RangeEntry
{
    public int startLevel;

    public int endLevel;

    public int value;
}
