/*
 * Holds one level's resource cost as ItemMiscCost.load fills it. stone and material come from
 * required keys, while gold, crystal and rune default to 0.
 */
package com.brarotra.fantasyland.configs.war.misc;

public class ResourceCost
{
    public int stone;
    public int material;
    public int gold;
    public int crystal;
    public int rune;
}
