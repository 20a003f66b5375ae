/*
 * Common contract for alliance battle outcomes: description text, win flag, optional replay and
 * both sides' ids.
 */
package com.brarotra.fantasyland.war.alliance.report;

import com.brarotra.fantasyland.data.battle.WarReplayData;

public interface BattleResult2
{
    String getDescription();

    boolean isWin();

    WarReplayData getReplay();

    Integer[] getDefenderIds();

    Integer[] getAttackerIds();
}
