/*
 * Shows the set-army notification string as a toast when run.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class AllianceSetArmyNotify implements Runnable
{
	final AllianceButtons buttons;

	AllianceSetArmyNotify(AllianceButtons buttons)
	{
		this.buttons = buttons;
	}

	@Override
	public void run()
	{
		com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(UiUtils.getString2(R.string.alli_setarmy_notify), true, 0.5f, false);
	}
}
