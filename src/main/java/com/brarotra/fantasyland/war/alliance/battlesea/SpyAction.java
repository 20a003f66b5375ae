/*
 * Opens the spy dialog for the panel's node when one is bound, and closes the panel in every case.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.framework.events.UICommandEvent;

class SpyAction extends UICommandEvent
{
    final BattleSeaActionPanel owner;

    SpyAction(BattleSeaActionPanel ref)
    {
        super();
        owner = ref;
    }

    @Override
    public void run()
    {
        if (owner.node != null)
            owner.node.showSpyDialog();
        owner.hide();
    }
}
