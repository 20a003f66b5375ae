/*
 * Forwards item selection events from the grid to ItemBackPackLayout.onItemSelected, which
 * rebuilds the action buttons for that item.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class BackPackItemSelectListener implements DragCallback
{
    final ItemBackPackLayout parent;

    BackPackItemSelectListener(ItemBackPackLayout localBackPackLayout)
    {
        parent = localBackPackLayout;
    }

    @Override
    public void onEvent(UiEvent uiElement)
    {
        // Each event is cast to MyItemUI; any other event type throws ClassCastException.
        parent.onItemSelected((MyItemUI) uiElement);
    }
}
