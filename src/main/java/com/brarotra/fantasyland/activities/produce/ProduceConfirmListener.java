/*
 * Handles the confirm tap: with a product and a positive count within maxCount, it scales the
 * product's stats by the count and hands them to PurchaseHelper with a runnable that places the
 * order.
 */
package com.brarotra.fantasyland.activities.produce;

import android.view.View;

import com.brarotra.fantasyland.dialog.PurchaseHelper;

class ProduceConfirmListener implements View.OnClickListener {
    final ProduceActivity activity;

    ProduceConfirmListener(ProduceActivity produceActivity) {
        this.activity = produceActivity;
    }

    @Override
    public void onClick(View v) {
        if (activity.currentProduct == null || activity.selectedCount <= 0) {
            return;
        }
        if (activity.selectedCount > activity.maxCount) {
            activity.showPopulationLimit();
            return;
        }
        PurchaseHelper.buyItem(activity.currentProduct.createStats().scale(activity.selectedCount),
                new ProduceConfirmRunnable(this), null);
    }
}
