/*
 * Result for a unit killed by a bomb. It is always a loss, its text names only the attacker, and
 * it carries no replay or ids, so getReplay, getDefenderIds and getAttackerIds all return null.
 */
package com.brarotra.fantasyland.war.alliance.report;

import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

public class BombKillResult implements BattleResult2
{
    private String attackerName;
    
    public BombKillResult(String attackerName)
    {
        this.attackerName = attackerName;
    }

    @Override
    public String getDescription()
    {
        // The attacker name is the single format argument of the killed_by_bomb string.
        return UiUtils.formatResource(R.string.killed_by_bomb, attackerName);
    }

    @Override
    public boolean isWin()
    {
        return false;
    }

    @Override
    public WarReplayData getReplay()
    {
        return null;
    }

    @Override
    public Integer[] getDefenderIds()
    {
        return null;
    }

    @Override
    public Integer[] getAttackerIds()
    {
        return null;
    }
}
