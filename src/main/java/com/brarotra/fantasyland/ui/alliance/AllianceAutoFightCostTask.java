/*
 * Handles an auto-fight tap that is not free; autoFight holds whether auto-fight is currently
 * active. If it is active, an event is queued that switches it off without any charge. Otherwise,
 * a player who cannot afford the configured cost gets an error toast posted. A player who can
 * afford it gets a confirmation dialog, whose yes callback turns auto-fight on.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.UiUtils;

class AllianceAutoFightCostTask implements Runnable
{
	final AllianceAutoFightListener owner;
	private final boolean autoFight;

	AllianceAutoFightCostTask(AllianceAutoFightListener owner, boolean autoFight)
	{
		this.owner = owner;
		this.autoFight = autoFight;
	}

	@Override
	public void run()
	{
		if (!autoFight)
		{
			if (!DataManager.instance.canAfford(GameConfig.alliDeportCost))
			{
				HandlerActivity.postTask(new AllianceAutoFightErrorNotify(this));
			}
			else
			{
				String formatter = UiUtils.formatResource(R.string.alli_autofight_msg, com.brarotra.fantasyland.ui.UiUtils.wrapLightBrown(GameConfig.alliDeportCost + UiUtils.getString2(R.string.mojo)));
				Runnable yes = new AllianceAutoFightConfirmTask(this);
				ErrorDialogs.showTextWithCallback(formatter, yes);
			}
		}
		else
		{
			EventManager.instance.enqueue(new AllianceAutoFightDisableEvent(this));
		}
	}
}
