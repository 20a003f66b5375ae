/*
 * A reward tier: a count and a 1-based lookup table of values.
 */
package com.brarotra.fantasyland.configs;

class RewardTier
{
    public int count;

    public int[] values;
}
