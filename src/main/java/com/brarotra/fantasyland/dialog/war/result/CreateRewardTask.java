/*
 * Gives the owning AllianceResultDialog a TurnRewardRenderer when run and keeps any existing one,
 * so repeated runs create at most one.
 */
package com.brarotra.fantasyland.dialog.war.result;

import com.brarotra.fantasyland.items.TurnRewardRenderer;
import com.brarotra.framework.events.UICommandEvent;

class CreateRewardTask extends UICommandEvent {
	final AllianceResultDialog owner;

	CreateRewardTask(AllianceResultDialog owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void run()
	{
		if (owner.rewardHolder == null)
			owner.rewardHolder = new TurnRewardRenderer();
	}
}
