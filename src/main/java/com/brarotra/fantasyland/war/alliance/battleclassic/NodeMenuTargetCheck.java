/*
 * Progress gate for the fight button, requiring a bound node whose config passes Node.canPlace and
 * which reports an info object.
 */
package com.brarotra.fantasyland.war.alliance.battleclassic;

import com.brarotra.fantasyland.ui.Progress;

class NodeMenuTargetCheck implements Progress
{
    final NodeMenu menu;

    NodeMenuTargetCheck(NodeMenu menu)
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
        if (menu.node == null || !Node.canPlace(menu.node.getConfig()))
            return false;

        // Caches that info as menu.target, which NodeMenuAttackTask reads.
        menu.target = menu.node.getInfo();
        return menu.target != null;
    }
}
