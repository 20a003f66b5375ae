/*
 * Marks the start of a resource download by showing the board's download text at progress 0 and a
 * download-begin message.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;

class DownloadBeginRunnable implements Runnable
{
	final UserBoard panel;
	
	DownloadBeginRunnable(UserBoard panel)
	{
		this.panel = panel;
	}
	
	public void run()
	{
		panel.showDownloadText(0);
		ErrorDialogs.showMessage(R.string.res_download_begin);			
	}
}
