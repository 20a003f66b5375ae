/*
 * Each run advances the owning active view's countdown by calling tickCountdown.
 */
package com.brarotra.fantasyland.activities.gamble;

class CountdownTickRunnable implements Runnable
{
	final GambleActivityActiveView owner;

	CountdownTickRunnable(GambleActivityActiveView owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.tickCountdown();
	}
}
