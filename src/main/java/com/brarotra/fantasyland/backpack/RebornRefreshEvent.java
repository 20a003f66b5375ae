/*
 * After a reborn, reloads the hero backpack with reload and then reloadItems, which clears the
 * selection and buttons and posts a grid refresh.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.framework.events.UICommandEvent;

class RebornRefreshEvent extends UICommandEvent
{
    final PostRebornRefreshRunnable parent;

    RebornRefreshEvent(PostRebornRefreshRunnable postRebornRefreshRunnable)
    {
        parent = postRebornRefreshRunnable;
    }

    @Override
    public void run()
    {
        parent.parent.layout.reload();
        parent.parent.layout.reloadItems();
    }
}
