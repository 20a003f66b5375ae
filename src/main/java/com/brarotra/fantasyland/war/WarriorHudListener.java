/*
 * Extends the default listener for a warrior whose side has a UserBoard. After normal damage
 * handling it writes the current HP to the board through setMp. On death it detaches itself, and
 * when dying starts it makes its army's HUD visible. All other state handling is delegated.
 */
package com.brarotra.fantasyland.war;

import com.brarotra.fantasyland.battle.wrapper.WarriorEventListener;
import com.brarotra.fantasyland.battle.warriors.Warrior$CriticalType;
import com.brarotra.fantasyland.battle.warriors.Warrior$State;
import com.brarotra.fantasyland.ui.fightingscene.UserBoard;

public class WarriorHudListener extends DefaultWarriorListener
{
	final RenderableWarrior warrior2;
	private UserBoard infoBar;

	public WarriorHudListener(RenderableWarrior warrior, UserBoard infoBar)
	{
		super(warrior);
		warrior2 = warrior;
		this.infoBar = infoBar;
	}

	@Override
	public void onDamaged(float strength, Warrior$CriticalType criticalType, boolean isBuff)
	{
		super.onDamaged(strength, criticalType, isBuff);
		if (infoBar != null)
			infoBar.setMp((int) warrior2.warrior.getHp());
	}

	@Override
	public void onStateChanged(Warrior$State to, Warrior$State from)
	{
		if (to == Warrior$State.dead)
		{
			// On dead the listener is cleared and the default dead handling, which calls finish,
			// is not run.
			warrior2.setListener((WarriorEventListener) null);
		}
		else
		{
			if (to == Warrior$State.dying)
				warrior2.warManager.getItemManager().getArmy(warrior2.warrior.isFlipped()).setHudVisible(true);
			super.onStateChanged(to, from);
		}
	}
}
