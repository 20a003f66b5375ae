/*
 * Follow-up passed to ShareProp.loadShareUsers; when run, it enqueues an AllianceRefreshEvent, so
 * the hero backpack refresh goes through the event manager.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.framework.events.EventManager;

class PostAllianceRefreshRunnable implements Runnable
{
    final ShowAllianceRunnable parent;

    PostAllianceRefreshRunnable(ShowAllianceRunnable showAllianceRunnable)
    {
        parent = showAllianceRunnable;
    }

    @Override
    public void run()
    {
        EventManager.instance.enqueue(new AllianceRefreshEvent(this));
    }
}
