/*
 * Cancel callback for the gem inlay prompt; it only clears DialogFlags.busy and holds its
 * GemInlayRunnable.
 */
package com.brarotra.fantasyland.ui.equip;

class GemInlayCancelRunnable implements Runnable
{
    final GemInlayRunnable outer;

    GemInlayCancelRunnable(GemInlayRunnable parent)
    {
        outer = parent;
    }

    @Override
    public void run()
    {
        DialogFlags.busy = false;
    }
}
