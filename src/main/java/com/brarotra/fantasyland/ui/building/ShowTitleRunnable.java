/*
 * Calls the board's endPress only while the board is not active.
 */
package com.brarotra.fantasyland.ui.building;

class ShowTitleRunnable implements Runnable 
{
	final UserBoard panel;
	
	ShowTitleRunnable(UserBoard panel)
	{
		this.panel = panel;
	}
	
	public void run() 
	{
		if (!panel.isActive)
			panel.endPress();
	}

}
