/*
 * Reacts to a UI event on the hero equipment grid by hiding its buttons and opening the
 * fix-equipment flow for the selected item.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.ui.equip.FixEquipDialog;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class MojoCheckListener implements DragCallback
{
    final HeroEquipGrid editPanel;

    MojoCheckListener(HeroEquipGrid editPanel)
    {
        this.editPanel = editPanel;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        editPanel.buttonGroup.hide();
        // Read before the request is sent, so SpendMojoTask can later tell whether the count
        // changed.
        int mojoCount = DataManager.instance.getMojo();
        FixEquipDialog.fixEquip(editPanel.selectedItem, new MojoSpendResponse(this, mojoCount));
    }
}
