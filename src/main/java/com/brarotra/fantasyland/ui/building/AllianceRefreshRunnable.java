package com.brarotra.fantasyland.ui.building;

class AllianceRefreshRunnable implements Runnable
{
	final AllianceTitlePanel panel;
	
	AllianceRefreshRunnable(AllianceTitlePanel panel)
	{
		this.panel = panel;
	}
	
	/**
	 * Removes the title view when the panel is shown.
	 */
	public void run()
	{
		panel.onReset();
	}

}
