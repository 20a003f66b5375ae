/*
 * Copies the board's current userName into its name view, if that view exists.
 */
package com.brarotra.fantasyland.ui.building;

class TextUpdater implements Runnable
{
	final UserBoard panel;

	TextUpdater(UserBoard panel)
	{
		this.panel = panel;
	}
	
	public void run() 
	{
		if (panel.nameView != null)
			panel.nameView.setText(panel.userName);		
	}

}
