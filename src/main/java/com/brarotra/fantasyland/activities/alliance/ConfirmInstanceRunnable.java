/*
 * Runs when the player accepts the confirmation dialog, and books the instance at the start time
 * the server returned.
 */
package com.brarotra.fantasyland.activities.alliance;

import com.brarotra.fantasyland.server.ServerRequest;

class ConfirmInstanceRunnable implements Runnable
{
	final ConfirmInstanceCallback owner;
	private final long startTime;
	
	ConfirmInstanceRunnable(ConfirmInstanceCallback owner, long startTime)
	{
		this.owner = owner;
		this.startTime = startTime;
	}

	@Override
	public void run()
	{
		// Reaches the instance id through ConfirmInstanceCallback and ConfirmInstanceClickListener
		// to AllianceInstanceDialog2.
		ServerRequest.confirmAllianceIn(owner.owner.dialog.instanceId, startTime, new BookInstanceCallback(this)).start();
	}
}
