/*
 * Completion step after using an item: when the type equals GlobalType.mojo's id, it posts the
 * SpendMojo event, then enqueues the given done event whether or not the type matched.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.events.UICommandEvent;

class SpendMojoRunnable implements Runnable
{
    private final int mojoType;
    private final UICommandEvent doneEvent;

    SpendMojoRunnable(int mojoType, UICommandEvent doneEvent)
    {
        this.mojoType = mojoType;
        this.doneEvent = doneEvent;
    }

    @Override
    public void run()
    {
        if (GlobalType.mojo.getId() == mojoType)
            EventManager.instance.post(EventType.SpendMojo);

        EventManager.instance.enqueue(doneEvent);
    }
}
