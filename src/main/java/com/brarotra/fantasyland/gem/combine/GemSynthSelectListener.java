/*
 * End-of-move callback for one chosen item: it snaps the drag group back to the tile's position,
 * reports the item through the selector's callback, then clears the drag sprite and unlocks the
 * grid.
 */
package com.brarotra.fantasyland.gem.combine;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.ndk.graphics.Sprite2D;

class GemSynthSelectListener implements DragCallback
{
    final GemSynthItemSelector owner;
    private final MyItemUI item;

    GemSynthSelectListener(GemSynthItemSelector owner, MyItemUI item)
    {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        item.getDragGroup().setPosition(item.getX(), item.getY());
        owner.callback.invoke(item);
        owner.setSprite((Sprite2D) null, 0);
        owner.setLocked(false);
    }
}
