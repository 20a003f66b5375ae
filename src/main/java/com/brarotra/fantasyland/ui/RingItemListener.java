/*
 * Passes a release on a ring item to its menu's onItemSelected while the item's progress is absent
 * or complete; otherwise it disposes the item.
 */
package com.brarotra.fantasyland.ui;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class RingItemListener implements DragCallback
{
    final RingMenuItem owner;

    RingItemListener(RingMenuItem item)
    {
        owner = item;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        if (owner.isAvailable())
            owner.owner.onItemSelected(event);
        else
            owner.dispose();
    }
}
