package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.framework.events.UICommandEvent;

/**
 * Build button action: asks the bound node to unlock, then closes the menu.
 */
class NodeMenuHideTask extends UICommandEvent
{
    final NodeMenu menu;

    NodeMenuHideTask(NodeMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void run()
    {
        if (menu.node != null)
            menu.node.requestUnlock();
        menu.hide();
    }
}
