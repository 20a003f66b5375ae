package com.brarotra.fantasyland.ui.equip;

import com.brarotra.framework.events.UICommandEvent;

/**
 * Disables the inventory button on the UI command queue during the arrange.
 */
class ArrangeEventTask extends UICommandEvent
{
    final ArrangeRunnable runnable;

    ArrangeEventTask(ArrangeRunnable arrangerunnable)
    {
        runnable = arrangerunnable;
    }

    @Override
    public void run()
    {
        // The button's delay action (attached by EquipmentPanel) turns it back on later through
        // InventoryClickListener; it is started here.
        runnable.clickListener.panel.inventoryButton.setEnabled(false);
        runnable.clickListener.panel.inventoryButton.refresh();
        runnable.clickListener.panel.inventoryButton.startActions();
    }
}
