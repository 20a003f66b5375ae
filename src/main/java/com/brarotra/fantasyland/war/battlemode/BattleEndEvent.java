/*
 * Queued UI command that runs once a battle's result is known. It refreshes the HUD position for
 * getArmy(!win), shows a boss index on the getArmy(false) info bar, and plays the idle view for
 * each warrior whose isMine() equals win.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.war.RenderableWarrior;
import com.brarotra.fantasyland.war.WarriorHud;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.util.ObjectList;

class BattleEndEvent extends UICommandEvent
{
	final FightingWar owner;
	private final boolean win;
	private final int boss;

	BattleEndEvent(FightingWar owner, boolean win, int boss)
	{
		this.owner = owner;
		this.win = win;
		this.boss = boss;
	}

	@Override
	public void run()
	{
		WarriorHud hud = owner.warContext.getArmy(!win);
		if (hud != null)
			hud.updatePosition();

		// -1 is what handleBattleResult passes when the response has no boss entry, so no boss is
		// set then.
		if (boss != -1)
			owner.warContext.getArmy(false).getInfoBar().setBoss(boss);

		ObjectList warriors = owner.warContext.getWarriors();
		for (int i = 0; i < warriors.size(); i++)
		{
			RenderableWarrior warrior = (RenderableWarrior) warriors.get(i);
			if (warrior.isMine() == win)
				warrior.playViewIdle();
		}
	}
}
