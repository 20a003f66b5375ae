/*
 * Handles the population purchase button. It asks PurchaseHelper to buy the level's costs and, on
 * success, runs a task that sends the upgrade request for the chosen level.
 */
package com.brarotra.fantasyland.activities.alliance;

import android.view.View;

import com.brarotra.fantasyland.configs.ItemPopulation;
import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.dialog.PurchaseHelper;

class AlliancePopulationPurchaseClickListener implements View.OnClickListener {
    final AlliancePopulationDialog dialog;

    private final ItemPopulation config;

    private final int level;
    private final Runnable callback;

    AlliancePopulationPurchaseClickListener(AlliancePopulationDialog dialog,
                                            ItemPopulation config,
                                            int level,
                                            Runnable callback) {
        this.dialog = dialog;
        this.config = config;
        this.level = level;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // A fresh bundle is built from the same costs that the dialog displayed.
        ItemResourceBundle itemBundle = new ItemResourceBundle(config.costs);
        // The level and success task captured at construction are handed on unchanged to the
        // post-purchase task.
        PurchaseHelper.buyItem(itemBundle, new AlliancePopulationPurchaseTask(this, level, callback), null);
    }
}
