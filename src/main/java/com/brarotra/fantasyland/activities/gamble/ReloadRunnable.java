package com.brarotra.fantasyland.activities.gamble;

/**
 * Posted runnable that advances the owner's countdown by one tick.
 */
class ReloadRunnable implements Runnable
{
	final GambleActivityActiveView owner;

	ReloadRunnable(GambleActivityActiveView owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.tickCountdown();
	}
}
