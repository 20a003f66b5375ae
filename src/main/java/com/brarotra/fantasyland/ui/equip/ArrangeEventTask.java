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
        // The button's delay action turns it back on later through InventoryClickListener.
        runnable.clickListener.panel.inventoryButton.setEnabled(false);
        runnable.clickListener.panel.inventoryButton.refresh();
    }
}
