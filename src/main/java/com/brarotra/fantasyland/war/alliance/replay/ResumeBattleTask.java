/*
 * UI command enqueued by open; running it registers the replay controller so that its playback
 * begins.
 */
package com.brarotra.fantasyland.war.alliance.replay;

import com.brarotra.framework.events.UICommandEvent;

class ResumeBattleTask extends UICommandEvent
{
	ResumeBattleTask(AllianceBattleController owner)
	{
		this.owner = owner;
	}

	final AllianceBattleController owner;

	@Override
	public void run()
	{
		owner.register();
	}
}
