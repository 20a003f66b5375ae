/*
 * Click callback that opens one of two dialogs, depending on whether the item's current data
 * allows stealing.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.BuildingState;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class BuildingInfoClick implements DragCallback
{
    private final BuildingItem item;
    final BuildingStatusHandler owner;
    private final BuildingState data;
    BuildingInfoClick(BuildingStatusHandler owner, BuildingItem item, BuildingState data)
    {
        this.owner = owner;
        this.item = item;
        this.data = data;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        // The flag comes from the item's live data, not from the state given at construction, so
        // changes made after this callback was built are seen.
        if (item.getData().canSteal)
        {
            // The building key and product type are stored before postDialog so that the dialog
            // can read them when it opens.
            HandlerActivity.putValue("buildings", data.getKey());
            HandlerActivity.putValue("p_type", data.getProduct());
            HandlerActivity.postDialog(313);
        }

        else
        {
            HandlerActivity.postDialog(13);
        }
    }
}
