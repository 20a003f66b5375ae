/*
 * Refreshes the panel's map stars when they exist. It does nothing once the close task has cleared
 * them.
 */
package com.brarotra.fantasyland.ui.alliance;

class AllianceMapRefreshTask implements Runnable
{
	final AllianceBattleUI panel;

	AllianceMapRefreshTask(AllianceBattleUI panel)
	{
		this.panel = panel;
	}

	@Override
	public void run()
	{
		if (panel.mapStars != null)
			panel.mapStars.refreshStars();
	}
}
