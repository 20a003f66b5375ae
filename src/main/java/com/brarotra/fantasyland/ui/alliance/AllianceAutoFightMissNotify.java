/*
 * Posted when a non-leader taps the auto-fight button; it shows the miss message as a toast.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class AllianceAutoFightMissNotify implements Runnable
{
	final AllianceAutoFightListener owner;

	AllianceAutoFightMissNotify(AllianceAutoFightListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		String formatter = UiUtils.getString2(R.string.alli_auto_fight_miss);
		com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(formatter, true, 0.5f, false);
	}
}
