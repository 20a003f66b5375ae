/*
 * Spy button action: asks the bound node, if there is one, to show its spy notice, then closes the
 * menu either way.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.framework.events.UICommandEvent;

class NodeMenuSpyTask extends UICommandEvent
{
    final NodeMenu menu;

    NodeMenuSpyTask(NodeMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public void run()
    {
        if (menu.node != null)
            menu.node.showSpyNotify();
        menu.hide();
    }
}
