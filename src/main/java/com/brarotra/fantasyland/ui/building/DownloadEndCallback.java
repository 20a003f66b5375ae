/*
 * Confirmation callback for the download-end dialog. Running it restarts the activity returned by
 * GameManager.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.game.GameManager;

class DownloadEndCallback implements Runnable
{
	final DownloadEndRunnable parent;
	
	DownloadEndCallback(DownloadEndRunnable parent)
	{
		this.parent = parent;
	}
	
	public void run()
	{
		GameManager.instance.getActivity().restart();
	}

}
