package com.brarotra.fantasyland.ui.alliance;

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
}
