/*
 * Repeats an item use: builds a notify title and a prop-used message with the item name, then
 * calls ItemActionHelper.sendAndNotify with the item id, both texts and the done event.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.fantasyland.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class UsePropAgainRunnable implements Runnable
{
    private final long itemId;
    private final String itemName;
    private final UICommandEvent doneEvent;

    UsePropAgainRunnable(long itemId, String itemName, UICommandEvent doneEvent)
    {
        this.itemId = itemId;
        this.itemName = itemName;
        this.doneEvent = doneEvent;
    }

    @Override
    public void run()
    {
        final String notify = UiUtils.getString(R.string.notify);
        final String message = UiUtils.formatResource(R.string.propused, itemName);
        ItemActionHelper.sendAndNotify(itemId, notify, message, doneEvent);
    }
}
