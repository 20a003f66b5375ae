/*
 * Run by the force-close message; it clears the stored opponent and returns through
 * GameManager.onStart, the same two steps GambleEndTask takes after a settled gamble.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.game.GameManager;

class GambleQuitTask implements Runnable
{
	final GambleForceCloseTask parent;

	GambleQuitTask(GambleForceCloseTask parent)
	{
		this.parent = parent;
	}

	@Override
	public void run()
	{
		GambleManager.INSTANCE.clearOpponent();
		GameManager.instance.onStart();
	}
}
