/*
 * Callback of the inventory button's delay action: when it fires, the button is enabled again and
 * the equipment group's page buttons are hidden.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class InventoryClickListener implements DragCallback
{
    final EquipmentPanel panel;

    InventoryClickListener(EquipmentPanel equipmentPanel)
    {
        panel = equipmentPanel;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        panel.inventoryButton.setEnabled(true);
        panel.equipGroup.getButtonGroup().hide();
    }
}
