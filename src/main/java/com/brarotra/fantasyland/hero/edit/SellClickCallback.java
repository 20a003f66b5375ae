/*
 * Handles the sell button: it re-enables the button group, then either reports an error for a
 * record with a nonzero rank or asks for confirmation, with a SellResponse to run afterwards.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.LifeRecord;
import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SellClickCallback implements DragCallback
{
    final HeroEquipGrid owner;

    SellClickCallback(final HeroEquipGrid owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        owner.buttonGroup.enableAll();
        LifeRecord selection = (LifeRecord)owner.selectedItem.getItemData();
        // A null record skips the rank check and still reaches the confirm dialog.
        if (selection != null && selection.getRank() != 0)
            HandlerActivity.postTask(new SellErrorTask(this));
        else
            DialogFlags.confirmItemAction(owner.selectedItem, new SellResponse(this));
    }
}
