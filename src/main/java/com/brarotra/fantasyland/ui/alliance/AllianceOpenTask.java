/*
 * Builds the panel's chat panel and, only in adventure mode, the map-stars view, storing both on
 * the panel where the visibility, refresh and close tasks look for them. The map name is set only
 * when the controller has a plan. The stars are refreshed before the view is added.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.chat.ChatPanel;
import com.brarotra.fantasyland.data.alliance.AllianceBattlePlan;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland.war.alliance.AllianceMapStars;
import com.brarotra.framework.ui.UiUtils;

class AllianceOpenTask implements Runnable
{
	final AllianceBattleUI panel;
	private final int chatType;

	AllianceOpenTask(AllianceBattleUI panel, int chatType)
	{
		this.panel = panel;
		this.chatType = chatType;
	}

	@Override
	public void run()
	{
		// For example, with a unit width of 1000, the width is 400 and the panel's x is 600.
		int width = UiUtils.scaleWidth(0.4f);
		// the chat panel sits at the right edge of the screen
		panel.chatPanel = new ChatPanel(HandlerActivity.getActiveActivity(), GameManager.instance.getRootView(), width, UiUtils.scaleHeight(0.7f), UiUtils.getUnitWidth() - width, chatType, panel.pvpMode);

		if (panel.adventureMode)
		{
			panel.mapStars = new AllianceMapStars(HandlerActivity.getActiveActivity());
			AllianceBattlePlan plan = AllianceBattleController.INSTANCE.getPlan();
			if (plan != null)
				panel.mapStars.setMapName(plan.getAdventureName());
			panel.mapStars.refreshStars();
			GameManager.instance.addView3(panel.mapStars);
		}
	}
}
