/*
 * Runs when an equipped slot's return-to-storage move ends: it empties the slot, puts its content
 * group back at the slot's own position, clears both container sprite layers, hands the record
 * back to the matching storage item, and refocuses the slot.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.data.Record;
import com.brarotra.fantasyland.ui.equip.LayoutBounds;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class EquipResultCallback implements DragCallback
{
    final HeroEquipItemUI item;
    private final LayoutBounds sourceItem;
    private final Record equipData;
    
    EquipResultCallback(final HeroEquipItemUI heroEquipItemUI, final LayoutBounds swapItem, final Record equippedData)
    {
        item = heroEquipItemUI;
        this.sourceItem = swapItem;
        this.equipData = equippedData;
    }

    @Override
    public void onEvent(UiEvent event)
    {       
        item.setItemData(null);
        item.contentGroup.setPosition(item.getX(), item.getY());
        item.container.setSprite(null, 0);
        item.container.setSprite(null, 1);
        // No matching storage item was found; then only the slot itself is reset.
        if (sourceItem != null)
        {
            sourceItem.setItemData(equipData);
            sourceItem.setEditing(false);
        }
        item.container.setFocus(item);
    }
}
