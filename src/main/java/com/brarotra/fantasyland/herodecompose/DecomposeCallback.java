/*
 * Finishes the decompose animation. It snaps the item's drag group back to its cell, hands the
 * item to the layer's callback, clears the layer's drag sprite, unlocks the layer and repaints
 * selection state through cancelDrag.
 */
package com.brarotra.fantasyland.herodecompose;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.ndk.graphics.Sprite2D;

class DecomposeCallback implements DragCallback
{
    final DecomposeLayer layer;

    private final MyItemUI itemUi;

    DecomposeCallback(DecomposeLayer layer, MyItemUI itemUi)
    {
        this.layer = layer;
        this.itemUi = itemUi;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        itemUi.getDragGroup().setPosition(itemUi.getX(), itemUi.getY());
        layer.callback.onComplete(itemUi);
        layer.setSprite((Sprite2D) null, 0);
        layer.setLocked(false);
        layer.cancelDrag();
    }
}
