/*
 * Finishes a resource download on the board. It removes the progress text view if one is present
 * and, unless silent, shows a confirm dialog whose callback restarts the activity.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland_cn.uc.R;

class DownloadEndRunnable implements Runnable
{
	final UserBoard panel;

	/**
	 * When true, only the progress text is removed and no dialog appears.
	 */
	private final boolean silent;

	DownloadEndRunnable(UserBoard panel, boolean silent)
	{
		this.panel = panel;
		this.silent = silent;
	}

	public void run()
	{
		if (panel.downloadView != null)
		{
			GameManager.instance.removeView2(panel.downloadView);
			panel.downloadView = null;
		}

		if (!silent)
		{
			ErrorDialogs.showResConfirm(R.string.res_download_end, new DownloadEndCallback(this));
		}
	}

}
