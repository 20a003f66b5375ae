/*
 * Final step of a HeroInfoPanel label refresh, run on the HandlerActivity task queue after a
 * RefreshEvent.
 */
package com.brarotra.fantasyland.hero.heropanel;

class RefreshRunnable implements Runnable
{
    final RefreshEvent event;

    RefreshRunnable(RefreshEvent owner)
    {
        event = owner;
    }

    public void run()
    {
        // A panel released since the refresh was queued has initialized set, so no new labels are
        // made for it.
        if (!event.panel.initialized)
        {
            event.panel.refreshLevelLabel();
            event.panel.refreshAllianceLabel();
        }
    }
}
