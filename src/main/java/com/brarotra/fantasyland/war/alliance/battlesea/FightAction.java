/*
 * Sends the fight target's row and the node id to the alliance battle controller when both are
 * set, then closes the panel either way. Only FightCondition fills the target, so nothing is sent
 * unless that condition has run since the last bind.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.events.UICommandEvent;

class FightAction extends UICommandEvent
{
    final BattleSeaActionPanel owner;

    FightAction(BattleSeaActionPanel ref)
    {
        super();
        owner = ref;
    }

    @Override
    public void run()
    {
        if (owner.node != null && owner.target != null)
        {
            AllianceBattleController.INSTANCE.sendUnitTarget(owner.target.getRow(), owner.node.getConfig().id);
        }
        owner.hide();
    }
}
