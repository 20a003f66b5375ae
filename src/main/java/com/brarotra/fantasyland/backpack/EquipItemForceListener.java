/*
 * Drag callback that uses the owner's selected item with force-open set, so a chest is opened ten
 * at a time, after recording its key as pending. If nothing is selected, or the item is of no
 * handled kind, the owner's buttons are re-enabled.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class EquipItemForceListener implements DragCallback
{
    final ItemBackPackLayout owner;

    EquipItemForceListener(ItemBackPackLayout itemBackPackLayout)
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
            if (!ItemActionHelper.useItemAction(item, owner.reloadEvent, true))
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
