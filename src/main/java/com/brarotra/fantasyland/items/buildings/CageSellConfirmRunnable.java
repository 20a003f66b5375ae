/*
 * Runnable owned by an AllianceCageBuilding that hands its config prices and text to the shared
 * confirmation dialog.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.configs.items.ItemResourceBundle;
import com.brarotra.fantasyland.dialog.ErrorDialogs;

/**
 * Shows a sell confirmation with gold and crystal amounts; confirming runs a
 * CageCollectRunnable.
 */
class CageSellConfirmRunnable implements Runnable
{
    final AllianceCageBuilding owner;
    private final ItemResourceBundle config;
    private final String text;
    CageSellConfirmRunnable(AllianceCageBuilding owner, ItemResourceBundle config, String text)
    {
        this.owner = owner;
        this.config = config;
        this.text = text;
    }

    @Override
    public void run()
    {
        // The confirm action is a CageCollectRunnable owned by this runnable, and no cancel action
        // is given.
        ErrorDialogs.showSellConfirm(config.gold, config.crystal, text, new CageCollectRunnable(this), null);
    }
}
