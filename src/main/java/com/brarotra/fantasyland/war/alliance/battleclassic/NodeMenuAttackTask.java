/*
 * Fight button action: sends the target's owner index and the node's config id to the battle
 * controller when both are bound, then always closes the menu.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.events.UICommandEvent;

class NodeMenuAttackTask extends UICommandEvent
{
    final NodeMenu menu;

    NodeMenuAttackTask(NodeMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void run()
    {
        if (menu.node != null && menu.target != null)
            AllianceBattleController.INSTANCE.sendUnitTarget(menu.target.getOwnerIndex(), menu.node.getConfig().id);
        menu.hide();
    }
}
