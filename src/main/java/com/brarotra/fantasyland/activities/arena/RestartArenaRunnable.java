/*
 * Pushes ArenaActivity onto the scene stack with a null second argument and runs the next
 * transition; ReturnToArenaRunnable installs it as the train dialog's dismiss action.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.scenes.BaseScene;

class RestartArenaRunnable implements Runnable
{
	final ReturnToArenaRunnable returnRunnable;
	
	RestartArenaRunnable(ReturnToArenaRunnable returnToArenaRunnable)
	{
		returnRunnable = returnToArenaRunnable;
	}

	@Override
	public void run()
	{
		BaseScene.push(ArenaActivity.class, null);
		BaseScene.runNextTransition();
	}
}
