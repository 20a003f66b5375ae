/*
 * Confirm action from DialogFlags.confirmPurchase. If HeroItemHelper has decoration items, it
 * submits that selection first and buys through PurchaseResponseHandler; otherwise it calls
 * DataManager.purchaseItem at once.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.server.ResponseHandler;

class PurchaseItemRunnable implements Runnable
{
    private final int itemId;
    private final ResponseHandler listener;

    PurchaseItemRunnable(int itemId, ResponseHandler listener)
    {
        this.itemId = itemId;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        if (HeroItemHelper.instance.hasDecoItems())
        {
            HeroItemHelper.instance.submitSelection(new PurchaseResponseHandler(this, itemId, listener));
        }
        else
        {
            DataManager.instance.purchaseItem(itemId, listener);
        }
        // Busy is released immediately in either branch, not when the purchase replies.
        DialogFlags.busy = false;
    }
}
