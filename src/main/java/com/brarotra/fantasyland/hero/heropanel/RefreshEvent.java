/*
 * Delayed event queued by HeroInfoPanel.scheduleRefresh; when it fires it posts a RefreshRunnable
 * to HandlerActivity, which rebuilds the panel's labels.
 */
package com.brarotra.fantasyland.hero.heropanel;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.UICommandEvent;

class RefreshEvent extends UICommandEvent
{
    final HeroInfoPanel panel;

    RefreshEvent(HeroInfoPanel owner)
    {
        panel = owner;
    }

    public void run()
    {
        HandlerActivity.postTask(new RefreshRunnable(this));
    }
}
