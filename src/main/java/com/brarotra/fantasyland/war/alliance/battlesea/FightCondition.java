/*
 * Checks whether the bound node has a flag unit. As a side effect it stores that unit as the
 * panel's target for FightAction, and switches the button icon to the ship-move image on connected
 * nodes and to the fight image otherwise. It returns false when no node is bound.
 */
package com.brarotra.fantasyland.war.alliance.battlesea;

import com.brarotra.fantasyland.ui.Progress;
import com.brarotra.fantasyland_cn.uc.R;

class FightCondition implements Progress
{
    final BattleSeaActionPanel owner;

    FightCondition(BattleSeaActionPanel ref)
    {
        owner = ref;
    }

    @Override
    public boolean isComplete()
    {
        if (owner.node == null)
            return false;

        owner.target = owner.node.getFlagUnit();

        if (owner.target != null)
            owner.fightButton.setImage(owner.node.isConnected() ? R.array.altas3_shipmove : R.array.altas3_fight, owner.fightButton.getHeight());
        return owner.target != null;
    }

    @Override
    public float getScale()
    {
        return 1;
    }
}
