/*
 * Fighting-scene HUD for the arena setup whose start-battle action starts no battle here but hands
 * control back to the owning ArenaPrepareLayout by calling its onFinish.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.ui.fightingscene.BaseFightingScene;
import com.brarotra.fantasyland.ui.fightingscene.BattleArmyState;

class ArenaController extends BaseFightingScene 
{
	final ArenaPrepareLayout owner;
	public ArenaController(ArenaPrepareLayout owner, BattleArmyState battleArmy) 
	{
		super(battleArmy);
		this.owner = owner;
	}

	@Override
	public void startBattle() 
	{
		owner.onFinish();
	}
}
