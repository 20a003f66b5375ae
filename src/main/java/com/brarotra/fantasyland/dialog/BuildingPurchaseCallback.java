/*
 * Serves as the completion callback that BuildingPurchaseRunnable hands to
 * DataManager.useBuildingItem. When run, it does no work itself. It enqueues a
 * BuildingPurchaseEvent carrying the same item and message, so the follow-up happens as a UI
 * command event.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.framework.events.EventManager;

class BuildingPurchaseCallback implements Runnable
{
    final BuildingPurchaseRunnable parent;
    private final BuildingItem item;
    private final String message;

    BuildingPurchaseCallback(BuildingPurchaseRunnable parent, BuildingItem item, String message)
    {
        this.parent = parent;
        this.item = item;
        this.message = message;
    }

    @Override
    public void run()
    {
        EventManager.instance.enqueue(new BuildingPurchaseEvent(this, item, message));
    }
}
