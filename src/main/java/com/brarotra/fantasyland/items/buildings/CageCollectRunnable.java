/*
 * Calls collect on the object that owns this runnable's CageSellConfirmRunnable owner.
 */
package com.brarotra.fantasyland.items.buildings;

class CageCollectRunnable implements Runnable
{
    final CageSellConfirmRunnable owner;
    CageCollectRunnable(CageSellConfirmRunnable owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.owner.collect();
    }
}
