/*
 * Updates the board's download progress text with the given value. When the text view is absent,
 * because it was never shown or was removed, it is created through showDownloadText instead.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class DownloadProgressRunnable implements Runnable
{
	final UserBoard panel;
	private final int progress;
	
	DownloadProgressRunnable(UserBoard panel, int progress)
	{
		this.panel = panel;
		this.progress = progress;
	}
	
	public void run() 
	{
		if (panel.downloadView != null)
			panel.downloadView.setText(UiUtils.formatResource(R.string.resource_downloading, progress + ""));
		else
			panel.showDownloadText(progress);		
	}

}
