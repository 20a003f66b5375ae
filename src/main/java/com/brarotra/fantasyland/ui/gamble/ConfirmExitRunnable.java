/*
 * Opens the exit confirmation with the gamble_exit text; confirming runs ExitConfirmedRunnable,
 * which keeps this object to reach the scene.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.fantasyland.activities.gamble.GambleActivity;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class ConfirmExitRunnable implements Runnable
{
	final GambleScene owner;
	ConfirmExitRunnable(GambleScene value)
	{
		owner = value;
	}

	@Override
	public void run()
	{
		GambleActivity.showConfirm(UiUtils.getString2(R.string.gamble_exit), null, new ExitConfirmedRunnable(this), null); 
	}
}
