/*
 * Keeps the dialog's population totals in step with slot edits. canApply allows a change only if
 * the added population keeps the combined total within capacity. applyChange adds that population
 * to the total of the tab currently shown, then refreshes the counter, progress bar and confirm
 * button.
 */
package com.brarotra.fantasyland.dialog.alli;

import com.brarotra.fantasyland.configs.items.ItemConfigs;
import com.brarotra.fantasyland.items.GlobalType;

class SoldierCountListener implements SoldierOperator {
    final ShipSoldierDialog dialog;

    SoldierCountListener(ShipSoldierDialog dlg) {
        dialog = dlg;
    }

    @Override
    public void applyChange(GlobalType type, int count) {
        int population = ItemConfigs.INSTANCE.getConfigOf(type).createStats().population * count;
        if (dialog.showingMain) {
            dialog.mainCount += population;
        } else {
            dialog.sideCount += population;
        }
        dialog.refreshCounts();
    }

    @Override
    public boolean canApply(GlobalType type, int count) {
        int population = ItemConfigs.INSTANCE.getConfigOf(type).createStats().population * count;
        return population + dialog.mainCount + dialog.sideCount <= dialog.capacity;
    }
}
