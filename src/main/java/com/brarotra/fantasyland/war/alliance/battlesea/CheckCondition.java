/*
 * Holds only when the panel has a node that is connected and has at least one unit; getScale is
 * fixed at 1.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.ui.Progress;

class CheckCondition implements Progress
{
    final BattleSeaActionPanel owner;

    CheckCondition(BattleSeaActionPanel ref)
    {
        owner = ref;
    }

    @Override
    public boolean isComplete()
    {
        return owner.node != null && owner.node.isConnected() && owner.node.getUnitCount() > 0;
    }

    @Override
    public float getScale()
    {
        return 1;
    }
}
