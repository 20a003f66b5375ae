/*
 * Progress gate for the spy button, complete only when a node is bound and its level value is
 * above zero; the scale is fixed at 1.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.ui.Progress;

class NodeMenuSpyCheck implements Progress
{
    final NodeMenu menu;

    NodeMenuSpyCheck(NodeMenu menu)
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
        return menu.node != null ? menu.node.getLevelValue() > 0 : false;
    }
}
