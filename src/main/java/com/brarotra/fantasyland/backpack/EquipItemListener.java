/*
 * Drag callback that uses the owner's selected item without force-open, so a chest opens one at a
 * time, after storing its key in pendingItemId.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class EquipItemListener implements DragCallback
{
    final ItemBackPackLayout owner;

    EquipItemListener(ItemBackPackLayout itemBackPackLayout)
    {
        owner = itemBackPackLayout;
    }

    @Override
    public void onEvent(UiEvent sender)
    {
        if (owner.selectedItem != null)
        {
            MyItemUI item = owner.selectedItem;
            owner.pendingItemId = owner.selectedItem.getItemKey();
            if (!ItemActionHelper.useItemAction(item, owner.reloadEvent, false))
            {
                owner.buttonGroup.enableAll();
            }
        }
        else
        {
            owner.buttonGroup.enableAll();
        }
    }
}
