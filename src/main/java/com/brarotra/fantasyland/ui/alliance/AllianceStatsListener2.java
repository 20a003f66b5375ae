/*
 * Stats button callback. It stores the sea-mode flag under "mo" and the battle log under "stati"
 * as handler values, posts a dialog, and then re-enables the buttons.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class AllianceStatsListener2 implements DragCallback
{
	final AllianceButtons buttons;

	AllianceStatsListener2(AllianceButtons buttons)
	{
		this.buttons = buttons;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		// A null plan counts as not sea mode, so the stored flag is false.
		HandlerActivity.putValue("mo", Boolean.valueOf(AllianceBattleController.INSTANCE.getPlan() != null
				&& AllianceBattleController.INSTANCE.getPlan().isSeaMode()));
		HandlerActivity.putValue("stati", AllianceBattleController.INSTANCE.getBattleLog());
		HandlerActivity.postDialog(396);
		buttons.buttons.enableAll();
	}
}
