/*
 * Last step of the share flow, queued by ShareChatCallback: it follows the owner chain back to the
 * ReplayOverlay, refreshes its buttons and shows the controls again.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.events.UICommandEvent;

class ShareDoneEvent extends UICommandEvent
{
    final ShareChatCallback owner;

    ShareDoneEvent(ShareChatCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        owner.owner.owner.owner.buttonGroup.refresh();
        owner.owner.owner.owner.setControlsEnabled(true);
    }
}
