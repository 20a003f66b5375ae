/*
 * Dialog action for retreating: it marks the result as retreat, adds a RetreatManipulation to the
 * battle manager, and unpauses so the battle can run it.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.battle.armys.BattleResult;
import com.brarotra.fantasyland.battle.armys.BattleResult$FightResultType;
import com.brarotra.fantasyland.battle.warriors.RetreatManipulation;

class RetreatAction implements Runnable
{
	final FightingWar owner;
	
	RetreatAction(FightingWar owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void run()
	{
		// collectBattleResult keeps this value instead of overwriting it with the battle's result.
		owner.fightResult = BattleResult$FightResultType.retreat;
		owner.warManager.getBattleManager().addManipulation(new RetreatManipulation(false));
		owner.warManager.setPaused(false);
	}
}
