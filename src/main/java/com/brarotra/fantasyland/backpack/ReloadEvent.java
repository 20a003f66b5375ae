/*
 * Runs after an item action: refreshes the grid, re-enables the buttons and reselects the item
 * stored in pendingItemId.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.events.UICommandEvent;

class ReloadEvent extends UICommandEvent
{
    final ItemBackPackLayout parent;

    ReloadEvent(ItemBackPackLayout localBackPackLayout)
    {
        parent = localBackPackLayout;
    }

    @Override
    public void run()
    {
        parent.refresh();
        parent.firstButton.enable();
        parent.secondButton.enable();
        parent.buttonGroup.enableAll();

        final MyItemUI target = parent.findById(parent.pendingItemId);
        // pendingItemId is reset so a later reload does not reselect the same item; a null result
        // from findById clears the selection instead.
        parent.pendingItemId = -1;

        parent.setFocus(target);
        parent.onItemSelected(target);
    }
}
