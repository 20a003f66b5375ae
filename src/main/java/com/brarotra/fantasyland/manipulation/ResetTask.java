/*
 * Restarts the state, which rebuilds its battle scene, then opens that new scene's end screen.
 */
package com.brarotra.fantasyland.manipulation;

class ResetTask implements Runnable
{
	final ManipulationState state;
	ResetTask(ManipulationState state)
	{
		this.state = state;
	}
	
	@Override
	public void run()
	{
		state.stop();
		state.start();
		state.battle.startEndScreen(false, null);
	}
}
