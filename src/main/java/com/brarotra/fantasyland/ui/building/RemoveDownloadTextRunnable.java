/*
 * Removes the board's download progress text from the game view layer and clears the field. A
 * later progress update then creates the text again.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.game.GameManager;

class RemoveDownloadTextRunnable implements Runnable
{
	final UserBoard panel;
	
	RemoveDownloadTextRunnable(UserBoard panel)
	{
		this.panel = panel;
	}
	
	public void run()
	{
		if (panel.downloadView != null)
		{
			GameManager.instance.removeView2(panel.downloadView);
			panel.downloadView = null;		
		}
	}

}
