/*
 * A command event queued by the confirm task once the player accepts the cost; when run, it
 * switches the battle client's auto-fight on.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.events.UICommandEvent;

class AllianceAutoFightEnableEvent extends UICommandEvent
{
	final AllianceAutoFightConfirmTask owner;

	AllianceAutoFightEnableEvent(AllianceAutoFightConfirmTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		AllianceBattleController.INSTANCE.getClient().setAutoFight(true);
	}
}
