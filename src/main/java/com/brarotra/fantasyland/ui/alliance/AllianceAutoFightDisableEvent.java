/*
 * A command event that, when run from the event queue, switches the battle client's auto-fight
 * off.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.events.UICommandEvent;

class AllianceAutoFightDisableEvent extends UICommandEvent
{
	final AllianceAutoFightCostTask owner;

	AllianceAutoFightDisableEvent(AllianceAutoFightCostTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		AllianceBattleController.INSTANCE.getClient().setAutoFight(false);
	}
}
