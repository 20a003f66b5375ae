/*
 * UI command that refreshes the hero backpack layout once the give flow finishes, reached through
 * PostAllianceRefreshRunnable, ShowAllianceRunnable and GiveClickListener.
 */
package com.brarotra.fantasyland.backpack;

import com.brarotra.framework.events.UICommandEvent;

class AllianceRefreshEvent extends UICommandEvent
{
    final PostAllianceRefreshRunnable parent;

    AllianceRefreshEvent(PostAllianceRefreshRunnable postAllianceRefreshRunnable)
    {
        parent = postAllianceRefreshRunnable;
    }

    @Override
    public void run()
    {
        parent.parent.parent.layout.refresh();
    }
}
