/*
 * Passed to the dice waiting dialog by GambleWarState.showGambleDialog. When run, it detaches the
 * gamble result handler, then shows the force-close message, and that message runs GambleQuitTask.
 */
package com.brarotra.fantasyland.war.prepare;

import com.brarotra.fantasyland.data.gamble.GambleManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class GambleForceCloseTask implements Runnable
{
	final GambleWarState owner;

	GambleForceCloseTask(GambleWarState owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		GambleManager.INSTANCE.setCallback(null);
		ErrorDialogs.showMessageAndRun(R.string.gamble_forceclose, new GambleQuitTask(this));
	}
}
