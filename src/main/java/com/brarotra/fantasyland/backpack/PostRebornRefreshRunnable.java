package com.brarotra.fantasyland.backpack;

import com.brarotra.framework.events.EventManager;

/**
 * Completion hook after dismantling; queues the reload event.
 */
class PostRebornRefreshRunnable implements Runnable
{
    final RebornClickListener2 parent;

    PostRebornRefreshRunnable(RebornClickListener2 rebornClickListener2)
    {
        parent = rebornClickListener2;
    }

    @Override
    public void run()
    {
        EventManager.instance.enqueue(new RebornRefreshEvent(this));
    }
}
