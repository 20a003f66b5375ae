/*
 * Result of a fight between two named sides. The won flag fixed at construction picks the win or
 * lose string, and both strings are formatted with the attacker name first and the defender name
 * second. The replay and id arrays are filled later through setReplay and setIds and stay null
 * until then, so the matching getters return null if called earlier.
 */
package com.brarotra.fantasyland.war.alliance.report;

import com.brarotra.fantasyland.data.battle.WarReplayData;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.fantasyland.ui.UiUtils;

public class FightResult implements BattleResult2
{
    private WarReplayData replay;
    private Integer[] attackerIds;
    private Integer[] defenderIds;
    
    private String attackerName;
    private String defenderName;

    private boolean won;
    public FightResult(String attackerName, String defenderName, boolean won)
    {
        this.attackerName = attackerName;
        this.defenderName = defenderName;
        this.won = won;
    }

    @Override
    public String getDescription()
    {
        return won ? UiUtils.formatResource(R.string.alli_battle_fightwin, attackerName, defenderName) : UiUtils.formatResource(R.string.alli_battle_fightlose, attackerName, defenderName);
    }

    public void setReplay(WarReplayData replay)
    {
        this.replay = replay;
    }

    /**
     * Keeps the given array references as they are, so later changes to those arrays show through
     * getAttackerIds and getDefenderIds.
     */
    public void setIds(Integer[] attackerIds, Integer[] defenderIds)
    {
        this.attackerIds = attackerIds;
        this.defenderIds = defenderIds;
    }
    
    @Override
    public boolean isWin()
    {
        return won;
    }

    @Override
    public WarReplayData getReplay()
    {
        return replay;
    }

    @Override
    public Integer[] getDefenderIds()
    {
        return defenderIds;
    }

    @Override
    public Integer[] getAttackerIds()
    {
        return attackerIds;
    }
}
