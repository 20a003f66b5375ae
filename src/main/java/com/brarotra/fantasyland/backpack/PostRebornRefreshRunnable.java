/*
 * Follow-up handed to DialogFlags.startItemDismantle; when run, it enqueues a RebornRefreshEvent
 * that reloads the hero backpack.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.framework.events.EventManager;

class PostRebornRefreshRunnable implements Runnable
{
    final RebornClickListener parent;

    PostRebornRefreshRunnable(RebornClickListener rebornClickListener)
    {
        parent = rebornClickListener;
    }

    @Override
    public void run()
    {
        EventManager.instance.enqueue(new RebornRefreshEvent(this));
    }
}
