/*
 * Places the production order on the building, reading the product and count from the activity
 * when run rather than when created, and passes a runnable that finishes the activity as the
 * completion callback.
 */
package com.brarotra.fantasyland.activities.produce;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.items.buildings.BuildingItem;

class ProduceConfirmRunnable implements Runnable {
    final ProduceConfirmListener clickListener;

    ProduceConfirmRunnable(ProduceConfirmListener produceConfirmListener) {
        this.clickListener = produceConfirmListener;
    }

    @Override
    public void run() {
        BuildingItem building     = clickListener.activity.getBuilding();
        GlobalType    type        = clickListener.activity.currentProduct.type;
        int           count       = clickListener.activity.selectedCount;
        Runnable      onComplete  = new FinishActivityRunnable(this);

        building.buy(type, count, onComplete);
    }
}
