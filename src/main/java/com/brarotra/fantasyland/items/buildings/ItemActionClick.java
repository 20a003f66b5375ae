/*
 * Click callback that asks DataManager to send the building action for one item.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ItemActionClick implements DragCallback
{
    final BuildingStatusHandler owner;
    private final BuildingItem item;

    ItemActionClick(BuildingStatusHandler owner, BuildingItem item)
    {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        // The active activity is looked up at click time, so the request goes to whichever
        // activity is current then.
        DataManager.instance.sendBuildingAction(HandlerActivity.getActiveActivity(), item);
    }
}
