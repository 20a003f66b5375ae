/*
 * Performs one decrement for a single product slot of a recruit row, where index 0 is the low
 * product and 1 the high one. A tap and each hold-repeat tick share this step. It refunds the
 * unit's stats and one unit of its type through the RecruitListener, lowers the slot count and its
 * label, and then rechecks the add buttons with the owner's capacity rules.
 */
package com.brarotra.fantasyland.activities.produce;

import android.widget.ImageView;
import android.widget.TextView;

import com.brarotra.fantasyland.configs.items.ItemConfig;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.util.DelayedTask;

class DecreaseRunnable implements Runnable {
    private final RecruitItem item;
    private final int index;
    private final DelayedTask repeater;
    private final ImageView button;
    private final RecruitListener produceStock;
    private final ItemConfig itemConfig;
    private final GlobalType type;
    private final TextView[] countViews;
    private final ImageView addButton;
    final RecruitItemView owner;

    DecreaseRunnable(RecruitItemView owner, RecruitItem item, int index, DelayedTask repeater, ImageView button, RecruitListener produceStock, ItemConfig itemConfig, GlobalType type, TextView[] countViews, ImageView addButton) {
        this.owner = owner;
        this.item = item;
        this.index = index;
        this.repeater = repeater;
        this.button = button;
        this.produceStock = produceStock;
        this.itemConfig = itemConfig;
        this.type = type;
        this.countViews = countViews;
        this.addButton = addButton;
    }

    @Override
    public void run() {
        // At zero there is nothing to remove, so the repeat stops and this subtract button is
        // disabled rather than letting the count go negative.
        if (item.typeCounts[index] <= 0) {
            repeater.cancel();
            button.setEnabled(false);
        } else {
            produceStock.onCostRemoved(itemConfig.createStats());
            produceStock.onCountChanged(type, -1);
            item.typeCounts[index] -= 1;

            countViews[index].setText(Integer.toString(item.typeCounts[index]));

            addButton.setEnabled(true);
            // Reaching zero on this step also stops the repeat, so a held button stops once
            // nothing is left.
            if (item.typeCounts[index] <= 0) {
                repeater.cancel();
                button.setEnabled(false);
            }
        }
        // Removing one product can free a building for the other, so both add buttons are
        // rechecked.
        boolean canAddLow = owner.canAddLow(item.typeCounts, item.counts);
        owner.lowAddButton.setEnabled(canAddLow);

        boolean canAddHigh = owner.canAddHigh(item.typeCounts, item.counts);
        owner.highAddButton.setEnabled(canAddHigh);
    }
}
