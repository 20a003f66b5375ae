/*
 * Uses a building item through DataManager.useBuildingItem with a null callback. Unlike
 * BuildingPurchaseRunnable, it queues no follow-up event.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.buildings.BuildingItem;

class BuildingUseRunnable implements Runnable
{
    private final HandlerActivity activity;
    private final BuildingItem item;

    BuildingUseRunnable(HandlerActivity activity, BuildingItem item)
    {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void run()
    {
        DataManager.instance.useBuildingItem(activity, item, null);
    }
}
