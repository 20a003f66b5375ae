/*
 * Removes the panel's chat panel and map-stars view and nulls each field. The other tasks then
 * skip them, and a repeated run does nothing.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.game.GameManager;

class AllianceCloseTask implements Runnable
{
	final AllianceBattleUI panel;

	AllianceCloseTask(AllianceBattleUI panel)
	{
		this.panel = panel;
	}

	@Override
	public void run()
	{
		if (panel.chatPanel != null)
		{
			panel.chatPanel.remove();
			panel.chatPanel = null;
		}

		if (panel.mapStars != null)
		{
			GameManager.instance.removeView2(panel.mapStars);
			panel.mapStars = null;
		}
	}
}
