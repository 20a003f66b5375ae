/*
 * Performs one increment for a product slot, shared by a tap and by hold-repeat ticks. It first
 * asks the RecruitListener whether the unit's population fits. It then checks the total queue
 * space and the low/high building split through the owning RecruitItemView. If both checks pass,
 * it charges the cost, raises the count and its label, and refreshes the buttons. If either check
 * fails, it stops any repeat and shows a warning toast.
 */
package com.brarotra.fantasyland.activities.produce;

import android.widget.TextView;

import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.util.DelayedTask;

class IncreaseRunnable implements Runnable {
    private final RecruitListener produceStock;
    private final ItemConfig itemConfig;
    private final DelayedTask repeater;
    private final RecruitItem slot;
    private final int index;
    private final GlobalType type;
    private final TextView[] countViews;
    final RecruitItemView owner;

    IncreaseRunnable(RecruitItemView owner, RecruitListener produceStock, ItemConfig itemConfig, DelayedTask repeater, RecruitItem slot, int index, GlobalType type, TextView[] countViews) {
        this.owner = owner;
        this.produceStock = produceStock;
        this.itemConfig = itemConfig;
        this.repeater = repeater;
        this.slot = slot;
        this.index = index;
        this.type = type;
        this.countViews = countViews;
    }

    @Override
    public void run() {
        if (produceStock.canAfford(itemConfig.createStats().population)) {
            int totalInQueue = 0;
            for (int ii = 0; ii < slot.typeCounts.length; ii++) {
                totalInQueue += slot.typeCounts[ii];
            }

            // The queue is full when both product counts together reach totalCount. For example,
            // counts 3 and 2 with a totalCount of 5 block either add.
            boolean totallyFull = totalInQueue >= slot.totalCount;
            boolean canAddLow = !totallyFull && owner.canAddLow(slot.typeCounts, slot.counts);
            boolean canAddHigh = !totallyFull && owner.canAddHigh(slot.typeCounts, slot.counts);
            owner.updateButtons( slot);
            // Index 0 uses the low-product rule and index 1 the high-product rule, since each
            // product draws on buildings differently.
            if (index == 0 ? canAddLow : canAddHigh) {
                produceStock.onCostAdded(itemConfig.createStats());
                produceStock.onCountChanged(type, 1);
                slot.typeCounts[index] += 1;

                countViews[index].setText(Integer.toString(slot.typeCounts[index]));
                owner.updateButtons( slot);
            } else {
                repeater.cancel();
                String message = owner.host.context.getString(R.string.one_key_recruit_warning_no_building);
                UiUtils.showTextToastWithWidth(message, false, 0.5f, false);
            }
        } else {
            repeater.cancel();
            // IncreaseTouchListener sets populationWarned on each press and this code clears it,
            // so a held button shows the population toast only once per press.
            if (owner.populationWarned) {
                String message = UiUtils.getString(R.string.too_many_population);
                UiUtils.showTextToastWithWidth(message, false, 0.05f, false);
                owner.populationWarned = false;
            }
        }
    }
}
