package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.ui.Progress;

/**
 * Shows the check button only while the bound node is active.
 */
class NodeMenuEnabledCheck implements Progress
{
    final NodeMenu menu;

    NodeMenuEnabledCheck(NodeMenu menu)
    {
        this.menu = menu;
    }

    @Override
    public float getScale()
    {
        return 1.0f;
    }

    @Override
    public boolean isComplete()
    {
        // With no bound node the button is not shown.
        return menu.node != null ? menu.node.isActive() : false;
    }
}
