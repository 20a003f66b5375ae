/*
 * When the move animation reports its event, the dragged group snaps back onto its slot's
 * position, the owner's drag callback receives the item, and the owner's sprite and lock are
 * released.
 */
package com.brarotra.fantasyland.gem.edit;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class GemInlayDropCallback implements DragCallback
{
    final GemEquipSelector owner;
    private final MyItemUI item;
    GemInlayDropCallback(GemEquipSelector owner, MyItemUI item)
    {
        this.owner = owner;
        this.item = item;
    }
    @Override
    public void onEvent(UiEvent event)
    {
        item.getDragGroup().setPosition(item.getX(), item.getY());
        owner.dragCallback.onActionDone(item);
        owner.setSprite(null, 0);
        owner.setLocked(false);
    }
}
