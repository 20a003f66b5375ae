/*
 * Runs as the yes callback of the auto-fight cost dialog and queues an event that turns auto-fight
 * on.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.framework.events.EventManager;

class AllianceAutoFightConfirmTask implements Runnable
{
	final AllianceAutoFightCostTask owner;

	AllianceAutoFightConfirmTask(AllianceAutoFightCostTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		EventManager.instance.enqueue(new AllianceAutoFightEnableEvent(this));
	}
}
