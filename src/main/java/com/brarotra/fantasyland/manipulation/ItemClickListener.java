/*
 * Item click listener for the decompose layer; the event must itself be the clicked MyItemUI,
 * since it is cast directly and passed to decomposeItem.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ItemClickListener implements DragCallback
{
    final DecomposePanel owner;

    ItemClickListener(DecomposePanel caller)
    {
        owner = caller;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        MyItemUI item = (MyItemUI)uiEvent;
        owner.decomposeItem(item);
    }
}
