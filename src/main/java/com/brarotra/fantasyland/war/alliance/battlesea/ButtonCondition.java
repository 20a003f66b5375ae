/*
 * Condition for the supply button. For an S node it holds when the node has marks; for an SC node,
 * when its sea map has no spawn tile or the node has marks. For any other type, or with no bound
 * node, it is false.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.ui.Progress;

class ButtonCondition implements Progress
{
    final BattleSeaActionPanel owner;

    ButtonCondition(BattleSeaActionPanel ref)
    {
        this.owner = ref;
    }

    @Override
    public boolean isComplete()
    {
        if (owner.node != null)
        {
            switch (owner.node.getConfig().type)
            {
                case S:
                    return owner.node.hasMarks();

                case SC:
                    return !owner.node.getSeaMap().hasSpawnTile() || owner.node.hasMarks();
            }
        }
        return false;
    }

    @Override
    public float getScale()
    {
        return 1f;
    }
}
