/*
 * Plain data row for one building type in the one-key recruit list.
 */
package com.brarotra.fantasyland.activities.produce;

import com.brarotra.fantasyland.items.GlobalType;

class RecruitItem {
    public int totalCount;
    public int[] typeCounts;
    public GlobalType[] types;
    public int[] counts;
    public GlobalType type;
}
