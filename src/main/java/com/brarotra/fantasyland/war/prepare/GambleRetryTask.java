/*
 * Run when the player confirms leaving the gamble; it shows the dice waiting dialog again, then
 * asks GambleManager to stop the gamble.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.data.gamble.GambleManager;

class GambleRetryTask implements Runnable
{
	final GambleWarState owner;

	GambleRetryTask(GambleWarState gambleWarState)
	{
		owner = gambleWarState;
	}

	@Override
	public void run()
	{
		owner.showGambleDialog();
		GambleManager.INSTANCE.stopGamble();
	}
}
