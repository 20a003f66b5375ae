/*
 * Uses a building item through DataManager and passes a BuildingPurchaseCallback, so that after
 * the use a BuildingPurchaseEvent removes the sprite and may clear a friend's draft flag.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.buildings.BuildingItem;

class BuildingPurchaseRunnable implements Runnable
{
    private final HandlerActivity activity;
    private final BuildingItem item;
    private final String message;

    BuildingPurchaseRunnable(HandlerActivity activity, BuildingItem item, String message)
    {
        this.activity = activity;
        this.item = item;
        this.message = message;
    }

    @Override
    public void run()
    {
        // The same item and message go on to the callback and then to the event. message ends up
        // as the friend lookup key.
        DataManager.instance.useBuildingItem(activity, item, new BuildingPurchaseCallback(this, item, message));
    }
}
