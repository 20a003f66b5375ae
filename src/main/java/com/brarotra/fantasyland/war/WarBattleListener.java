package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.wrapper.WarriorWrapper;
import com.brarotra.fantasyland.battle.wrapper.WeaponListener;
import com.brarotra.fantasyland.battle.wrapper.WeaponWrapper;
import com.brarotra.fantasyland.war.rendereffect.impact.EffectDispatcher;

/**
 * Connects battle lifecycle events to the war manager. Entering starts pet fighting, and each
 * attached weapon dispatches its impact effect. Each attached warrior updates the item manager.
 * Exit ends the war with the player's result, and reset finishes it.
 */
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
		manager.itemManager.startPetsFighting();
	}

	@Override
	public void onWeaponAttached(WeaponWrapper weapon)
	{
		EffectDispatcher.play(weapon);
	}

	@Override
	public void onWarriorAttached(WarriorWrapper warriorFirstLevel)
	{
		manager.itemManager.updateWarrior(warriorFirstLevel);
	}

	@Override
	public void onExit()
	{
		// The player's side is the left army, or the right one in a mirrored replay.
		final boolean isPlayerWon = !manager.battleManager.isMirrored() ^ manager.battleManager.getLeftArmy().isLost();
		// Example: unmirrored with the left army lost gives true ^ true = false, a loss; mirrored
		// with the left army lost gives false ^ true = true.
		manager.endWar(isPlayerWon);
	}
	
	@Override
	public void onReset()
	{
		manager.finishWar();
	}
}
