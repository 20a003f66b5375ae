package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.events.UICommandEvent;

/**
 * Reloads the backpack, re-enables the buttons and restores focus to the pending item.
 */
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
        final ItemBackPackLayout ui2 = parent;
        ui2.refresh();
        ui2.firstButton.enable();
        ui2.secondButton.enable();
        ui2.buttonGroup.enableAll();

        // If the pending id is no longer found, the target may be empty and the selection then
        // shows no buttons.
        final MyItemUI target = ui2.findById(ui2.pendingItemId);
        ui2.pendingItemId = -1;

        ui2.setFocus(target);
        ui2.onItemSelected(target);
    }
}
