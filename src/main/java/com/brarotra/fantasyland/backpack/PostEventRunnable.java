/*
 * When run, enqueues the given completion event and clears DialogFlags.busy, which lets
 * ItemBackPackLayout accept grid taps again.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.ui.equip.DialogFlags;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;

class PostEventRunnable implements Runnable
{
    private final UICommandEvent doneEvent;

    PostEventRunnable(UICommandEvent doneEvent)
    {
        this.doneEvent = doneEvent;
    }

    @Override
    public void run()
    {
        EventManager.instance.enqueue(doneEvent);
        DialogFlags.busy = false;
    }
}
