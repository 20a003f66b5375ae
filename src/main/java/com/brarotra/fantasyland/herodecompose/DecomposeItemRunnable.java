/*
 * Wraps DecomposeLayer.decomposeItem for a single item so it can be handed over and run later as a
 * dialog's confirm action.
 */
package com.brarotra.fantasyland.herodecompose;

import com.brarotra.fantasyland.ui.myitemui.MyItemUI;

class DecomposeItemRunnable implements Runnable
{
    final DecomposeLayer layer;

    private final MyItemUI itemUi;

    DecomposeItemRunnable(DecomposeLayer layer, MyItemUI itemUi)
    {
        this.layer = layer;
        this.itemUi = itemUi;
    }

    @Override
    public void run()
    {
        layer.decomposeItem(itemUi);
    }
}
