/*
 * Handles the auto-fight button. Only the leader may toggle; anyone else gets a toast posted. For
 * the leader, VIP accounts and PvP or sea-mode plans toggle for free through a queued event. Every
 * other case goes through the cost task, which may charge and ask for confirmation. The shared
 * button set is re-enabled on every path.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class AllianceAutoFightListener implements DragCallback
{
	final AllianceButtons buttons;

	AllianceAutoFightListener(AllianceButtons buttons)
	{
		this.buttons = buttons;
	}

	@Override
	public void onEvent(UiEvent event)
	{
		if (!AllianceBattleController.INSTANCE.isSelfLeader())
		{
			HandlerActivity.postTask(new AllianceAutoFightMissNotify(this));
		}
		else
		{
			// This is the current state, so both follow-up paths switch auto-fight to its
			// opposite.
			boolean autoFight = AllianceBattleController.INSTANCE.isSelfActive();
			// toggle directly where no cost confirmation is needed
			if (DataManager.instance.getUserAccount().isVip() || AllianceBattleController.INSTANCE.getPlan().isPvp() || AllianceBattleController.INSTANCE.getPlan().isSeaMode())
			{
				EventManager.instance.enqueue(new AllianceAutoFightToggleEvent(this, autoFight));
			}
			else
			{
				HandlerActivity.postTask(new AllianceAutoFightCostTask(this, autoFight));
			}
		}

		buttons.buttons.enableAll();
	}
}
