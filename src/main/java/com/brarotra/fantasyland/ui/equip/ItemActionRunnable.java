/*
 * Confirm action from DialogFlags.confirmItemAction. When HeroItemHelper has decoration items, it
 * submits that selection first and chains upgradeItem through ItemActionResponseHandler; otherwise
 * it calls upgradeItem at once.
 */
package com.brarotra.fantasyland.ui.equip;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.hero.HeroItemHelper;
import com.brarotra.fantasyland.server.ResponseHandler;

class ItemActionRunnable implements Runnable
{
    private final long itemId;

    private final int level;

    private final ResponseHandler listener;

    ItemActionRunnable(long itemId, int level, ResponseHandler listener)
    {
        this.itemId = itemId;
        this.level = level;
        this.listener = listener;
    }

    @Override
    public void run()
    {
        if (HeroItemHelper.instance.hasDecoItems())
            HeroItemHelper.instance.submitSelection(new ItemActionResponseHandler(this, itemId, level, listener));
        else
            DataManager.instance.upgradeItem(itemId, level, HeroItemHelper.instance.getDataSource().getKey(), listener);
        // Busy is cleared in both branches without waiting for the chained or direct request to
        // finish.
        DialogFlags.busy = false;
    }
}
