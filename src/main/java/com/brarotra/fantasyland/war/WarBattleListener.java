package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.wrapper.WarriorWrapper;
import com.brarotra.fantasyland.battle.wrapper.WeaponListener;
import com.brarotra.fantasyland.battle.wrapper.WeaponWrapper;
import com.brarotra.fantasyland.war.rendereffect.impact.EffectDispatcher;

class WarBattleListener implements WeaponListener
{
	final WarManager manager;

	WarBattleListener(WarManager warManager)
	{
		manager = warManager;
	}
	
	@Override
	public void onEnter()
	{
		manager.itemManager.resetSpawns();
	}

	@Override
	public void onWeaponAttached(WeaponWrapper weaponDynasty)
	{
		EffectDispatcher.play(weaponDynasty);
	}

	@Override
	public void onWarriorAttached(WarriorWrapper warriorFirstLevel)
	{
		manager.itemManager.updateWarrior(warriorFirstLevel);
	}

	@Override
	public void onExit()
	{
		// XOR of "left side empty" and "right winning", e.g. both false gives false.
		final boolean isPlayerWon = manager.battleManager.getLeftArmy().isEmpty() ^ manager.battleManager.isRightWinning();
		manager.endWar(isPlayerWon);
	}
	
	@Override
	public void onReset()
	{
		manager.finishWar();
	}
}
