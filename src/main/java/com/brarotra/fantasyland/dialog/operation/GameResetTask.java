/*
 * Runnable that calls ScreenshotHelper.shareReferInvite when run, holding the
 * GlobalTypeClickListener that created it.
 */
package com.brarotra.fantasyland.dialog.operation;

import com.brarotra.fantasyland.game.ScreenshotHelper;

class GameResetTask implements Runnable
{
	final GlobalTypeClickListener dialog;

	GameResetTask(GlobalTypeClickListener dialog)
	{
		this.dialog = dialog;
	}

	@Override
	public void run()
	{
		ScreenshotHelper.shareReferInvite();
	}
}
