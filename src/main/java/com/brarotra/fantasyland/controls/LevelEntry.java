package com.brarotra.fantasyland.controls;

/**
 * One reward step on a level track: its id, an array of rewards, the level threshold it needs, and
 * whether it is locked.
 */
public class LevelEntry
{
    public int id;
    public int[] rewards;
    public int threshold;
    public boolean locked;
}
