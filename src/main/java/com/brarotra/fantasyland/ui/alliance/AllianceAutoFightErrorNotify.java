/*
 * Posted when the player cannot afford the auto-fight cost. It formats the configured cost into
 * the error string and shows the result as a toast.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.configs.GameConfig;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class AllianceAutoFightErrorNotify implements Runnable
{
	final AllianceAutoFightCostTask owner;

	AllianceAutoFightErrorNotify(AllianceAutoFightCostTask owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		String formatter = UiUtils.formatResource(R.string.alli_auto_fight_error, Integer.toString(GameConfig.alliDeportCost));
		com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(formatter, true, 0.5f, false);
	}
}
