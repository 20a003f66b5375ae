/*
 * Data record for one RewardTable entry, filled in by its load method.
 */
package com.brarotra.fantasyland.configs;

public class RewardEntry2
{
    public int type;
    public int id;
    public int count;
    public int[] rewards;
}
