/*
 * Holds when the panel has a node with units that is not connected. This is the opposite of
 * CheckCondition on connection, so for a node with units exactly one of the spy and check
 * conditions holds.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.ui.Progress;

class SpyCondition implements Progress
{
    final BattleSeaActionPanel owner;

    SpyCondition(BattleSeaActionPanel ref)
    {
        owner = ref;
    }

    @Override
    public boolean isComplete()
    {
        return owner.node != null && !owner.node.isConnected() && owner.node.getUnitCount() > 0;
    }

    @Override
    public float getScale()
    {
        return 1;
    }
}
