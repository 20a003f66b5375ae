/*
 * Posted by the load-complete event. When run, it enters the game.
 */
package com.brarotra.fantasyland.controls.loading;

import com.brarotra.fantasyland.game.GameManager;

class StartGameRunnable implements Runnable
{
	final LoadCompleteEvent event;
	
	StartGameRunnable(LoadCompleteEvent event)
	{
		this.event = event;
	}

	@Override
	public void run()
	{
		GameManager.instance.enter();
	}
}
