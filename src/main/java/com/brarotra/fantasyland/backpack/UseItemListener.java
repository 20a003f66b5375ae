/*
 * Drag callback that re-enables the owner's buttons at once. Then, if an item is selected, it
 * opens the purchase-count dialog for that item with the owner's reload event as callback.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class UseItemListener implements DragCallback
{
    final ItemBackPackLayout owner;

    UseItemListener(ItemBackPackLayout itemBackPackLayout)
    {
        owner = itemBackPackLayout;
    }

    @Override
    public void onEvent(UiEvent sender)
    {
        owner.buttonGroup.enableAll();
        if (owner.selectedItem != null)
            ItemActionHelper.useItem(owner.selectedItem, owner.reloadEvent);
    }
}
