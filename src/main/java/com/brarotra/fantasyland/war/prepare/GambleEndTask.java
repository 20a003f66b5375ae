/*
 * Run after a successful gamble is settled; it clears the stored opponent, then hands control back
 * through GameManager.onStart.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.game.GameManager;

class GambleEndTask implements Runnable
{
	final GambleResultHandler parent;

	GambleEndTask(GambleResultHandler parent)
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
