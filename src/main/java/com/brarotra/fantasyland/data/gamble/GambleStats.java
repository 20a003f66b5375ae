/*
 * Per-table numbers for a gamble: a base, a count, an extra value, multipliers, and a percentage
 * stored as an integer.
 */
package com.brarotra.fantasyland.data.gamble;

public class GambleStats {
    public int base;
    public int count;
    public int extra;
    public int[] multipliers;

    private int percentRaw;

    /**
     * Base 100 with multipliers[0] 20 gives 160; multipliers needs at least one element.
     */
    public int computeTotal() {
        return base + multipliers[0] * 3;
    }

    public void setPercent(int p) {
        percentRaw = p;
    }

    /**
     * Stored in hundredths, so 25 gives 0.25; a stored 0 is reported as -1.
     */
    public float getPercent() {
        return percentRaw == 0 ? -1 : percentRaw / 100f;
    }
}
