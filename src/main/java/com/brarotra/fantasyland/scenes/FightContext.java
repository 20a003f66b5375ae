/*
 * Mutable holder for one fight: its setup info, its result once known, a completion flag and an
 * index, plus helpers that read the battle from the result and build replay data from it.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.battle.BattleData;
import com.brarotra.fantasyland.battle.armys.BattleResult;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.data.battle.FightingInfoData;
import com.brarotra.fantasyland.data.battle.FightingInfoData$FightingType;
import com.brarotra.fantasyland.data.battle.WarReplayData;

public class FightContext 
{
	public FightingInfoData fightingInfo;
	public BattleResult battleResult;
	public boolean completed;
	public int battleIndex;
	/**
	 * Set for a fight of the arena proper, as against a task fight on the arena field.
	 */
	public boolean isArena;
	
	public FightContext()
	{
		
	}
	
	public BattleData getBattle()
	{
		// Stays null until battleResult is set, so a caller asking before the fight has a result
		// gets no battle.
		return battleResult != null ? battleResult.getBattle() : null;
	}
	
	public WarReplayData createReplayData(FightingInfoData$FightingType fightType)
	{
		// Needs fightingInfo to be set, and passes a null battle if no result is stored yet.
		return new WarReplayData(getBattle(), DataManager.instance.getUserAccount().getDraftInfo(), fightingInfo.getOwner(), fightType);
	}
}
