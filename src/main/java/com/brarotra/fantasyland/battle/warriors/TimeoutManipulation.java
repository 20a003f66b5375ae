/*
 * Command with no fields beyond its type that ends the battle by calling finishBattle with false
 * and true.
 */
package com.brarotra.fantasyland.battle.warriors;

import com.brarotra.fantasyland.battle.BattleManager;

public class TimeoutManipulation extends Manipulation
{
	public TimeoutManipulation()
	{
		super(Manipulation$Type.Timeout);
	}

	@Override
	public void execute(BattleManager battleManager)
	{
		battleManager.finishBattle(false, true);
	}
}
