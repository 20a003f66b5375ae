package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.framework.events.UICommandEvent;

/**
 * Requests the army view of the panel's node, then closes the menu.
 */
class CheckAction extends UICommandEvent
{
    final BattleSeaActionPanel owner;

    CheckAction(BattleSeaActionPanel ref)
    {
        super();
        owner = ref;
    }

    @Override
    public void run()
    {
        if (owner.node != null)
            owner.node.requestArmyView();
        owner.hide();
    }
}
