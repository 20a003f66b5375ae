/*
 * Runs after a protect reply: refreshes the hero backpack reached through the parent chain back to
 * ProtectClickListener, then posts the success toast with a delay of 500 so it follows the
 * refresh.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.UICommandEvent;

class ProtectDoneEvent extends UICommandEvent
{
    final ProtectCallback parent;
    private final String itemName;

    ProtectDoneEvent(ProtectCallback protectCallback, String string)
    {
        parent = protectCallback;
        itemName = string;
    }

    @Override
    public void run()
    {
        parent.parent.parent.layout.refresh();
        HandlerActivity.postTaskDelayed(new ProtectSuccessRunnable(this, itemName), 500);
    }
}
