/*
 * A command event for the free auto-fight toggle. enable holds the state at the time of the tap,
 * so run sets the client to the opposite; for example, true turns auto-fight off.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.events.UICommandEvent;

class AllianceAutoFightToggleEvent extends UICommandEvent
{
	final AllianceAutoFightListener owner;
	private final boolean enable;

	AllianceAutoFightToggleEvent(AllianceAutoFightListener owner, boolean enable)
	{
		this.owner = owner;
		this.enable = enable;
	}

	@Override
	public void run()
	{
		AllianceBattleController.INSTANCE.getClient().setAutoFight(!enable);
	}
}
