/*
 * Page-change listener for the inventory group: turning a page cancels any drag the decompose
 * layer has in progress.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class InventoryButtonListener implements DragCallback
{
    final DecomposePanel owner;

    InventoryButtonListener(DecomposePanel caller)
    {
        owner = caller;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        owner.composer.cancelDrag();
    }
}
