/*
 * Callbacks from recruit list rows to the selection state: population checks, cost changes and
 * per-type count changes.
 */
package com.brarotra.fantasyland.activities.produce;

import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.items.GlobalType;

interface RecruitListener {
    boolean canAfford(int population);

    void onCostRemoved(ItemResourceBundle cost);

    void onCostAdded(ItemResourceBundle cost);

    void onCountChanged(GlobalType type, int delta);
}
