/*
 * Runnable that starts the game manager each time it runs.
 */
package com.brarotra.fantasyland.scenes;

import com.brarotra.fantasyland.game.GameManager;

class GameTickRunnable implements Runnable
{
	@Override
	public void run()
	{
		GameManager.instance.onStart();
	}
}
