/*
 * Reborn button handler: with an item selected, it starts the dismantle flow in DialogFlags,
 * passing PostRebornRefreshRunnable to reload the backpack afterwards; buttons are re-enabled in
 * every case.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class RebornClickListener implements DragCallback
{
    final HeroItemBackPackLayout layout;

    RebornClickListener(HeroItemBackPackLayout layout)
    {
        this.layout = layout;
    }

    @Override
    public void onEvent(UiEvent element)
    {
        if (layout.selectedItem != null)
        {
            DialogFlags.startItemDismantle(layout.selectedItem, new PostRebornRefreshRunnable(this));
        }
        layout.buttonGroup.enableAll();
    }
}
