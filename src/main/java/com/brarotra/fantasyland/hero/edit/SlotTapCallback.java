/*
 * A per-slot focus listener that stores the tapped item as the grid's selection and rebuilds the
 * buttons. Arrows appear only for a focused item that is not a hero slot; otherwise they are
 * cleared.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.ui.equip.LayoutBounds;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SlotTapCallback implements DragCallback
{
    final HeroEquipGrid owner;

    SlotTapCallback(final HeroEquipGrid owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        LayoutBounds item = (LayoutBounds) event;
        if (HeroEquipItemUI.isEquipItem(item) || !owner.isSelected(item))
            owner.clearArrows();
        else
            owner.showArrowsFor(item);
        
        owner.selectedItem = item;
        owner.updateButtons();
    }
}
