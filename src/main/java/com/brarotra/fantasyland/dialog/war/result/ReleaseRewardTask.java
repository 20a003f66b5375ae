/*
 * Destroys the owning dialog's TurnRewardRenderer and clears the field; the null check lets both
 * onStop and dismiss queue it without a double destroy.
 */
package com.brarotra.fantasyland.dialog.war.result;

import com.brarotra.framework.events.UICommandEvent;

class ReleaseRewardTask extends UICommandEvent {
	final AllianceResultDialog owner;

	ReleaseRewardTask(AllianceResultDialog owner)
	{
		super();
		this.owner = owner;
	}

	@Override
	public void run()
	{
		if (owner.rewardHolder != null) {
			owner.rewardHolder.destroy();
			owner.rewardHolder = null;
		}
	}
}
