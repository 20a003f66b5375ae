package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.framework.events.UICommandEvent;

/**
 * Check button action: asks for the bound node's army view, then closes the menu.
 */
class NodeMenuCheckTask extends UICommandEvent
{
    final NodeMenu menu;

    NodeMenuCheckTask(NodeMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void run()
    {
        if (menu.node != null)
            menu.node.requestArmyView();
        menu.hide();
    }
}
