/*
 * Posted task that resets the user board by calling its onReset.
 */
package com.brarotra.fantasyland.ui.building;

class RefreshRunnable implements Runnable
{
	final UserBoard panel;
	
	RefreshRunnable(UserBoard panel)
	{
		this.panel = panel;
	}
	
	public void run()
	{
		panel.onReset();
	}

}
