/*
 * Carries out a confirmed skip by switching auto casting on for each spell bar, running the battle
 * manager to its end and refreshing the UI.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.events.UICommandEvent;

class SkipWarEvent extends UICommandEvent
{
	final ConfirmSkipTask owner;
	
	SkipWarEvent(ConfirmSkipTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// Slots in spellBars may be null and are skipped.
		for(int i = 0; i < owner.owner.ui.spellBars.length; i++)
		{
			if(owner.owner.ui.spellBars[i] != null)
				owner.owner.ui.spellBars[i].setAutoPlay(true);
		}
		owner.owner.ui.warManager.getBattleManager().runToEnd();
		owner.owner.ui.refresh();
	}
}
