/*
 * Runs after an unprotect reply: refreshes the hero backpack reached through the parent chain back
 * to ProtectClickListener's layout. It then posts the unprotect success toast with a delay of 500
 * so it follows the refresh.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.UICommandEvent;

class UnprotectDoneEvent extends UICommandEvent
{
    final UnprotectCallback parent;
    private final String itemName;

    UnprotectDoneEvent(UnprotectCallback unprotectCallback, String string)
    {
        parent = unprotectCallback;
        itemName = string;
    }

    @Override
    public void run()
    {
        parent.parent.parent.layout.refresh();
        HandlerActivity.postTaskDelayed(new UnprotectSuccessRunnable(this, itemName), 500);
    }
}
