package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.fantasyland_cn.uc.R;

/**
 * Button panel with main, chat, report and battle buttons, status label and tip.
 */
public class AllianceButtonsPanel extends AllianceButtons
{
	public AllianceButtonsPanel(float panelHeight)
	{
		super(panelHeight);
	}

	@Override
	protected void endPress()
	{
		float width = getButtonSize();
		addMainButtons(width);
		addChatButton(width, R.array.altas12_alliwar_chat);
		addReportButton(width, R.array.altas12_alliwar_report);
		addBattleButtons(width);
		addStatusLabel();
		addTipButton();
	}

	// Layout and auto buttons, in the order the base panel adds them.
	private void addMainButtons(float width)
	{
		addLayoutButton(width, R.array.altas12_alli_war_layout);
		addAutoButton(width);
	}

	// Check button while the battle is still waiting, then the back-home button.
	private void addBattleButtons(float width)
	{
		if (AllianceBattleController.INSTANCE.getLogicMap().isWaiting())
			addCheckButton(width, R.array.altas12_check);
		addBackHomeButton(width);
	}
}
