/*
 * A grid-wide listener: tapping an already selected item that is not a hero slot equips it through
 * placeInSlot and then clears focus.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.ui.equip.LayoutBounds;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SlotSelectCallback implements DragCallback
{
    final HeroEquipGrid owner;

    SlotSelectCallback(final HeroEquipGrid owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        // Events that are not LayoutBounds are ignored, and so are hero slots and unselected
        // items.
        if (event != null && event instanceof LayoutBounds)
        {
            LayoutBounds tapped = (LayoutBounds) event;
            if (HeroEquipItemUI.isEquipItem(tapped))
                return;
            
            if (owner.isSelected(tapped))
            {
                owner.placeInSlot(tapped);
                owner.setFocus(null);
            }
        }
    }
}
