/*
 * Posted by the join listener when a non-leader still has reborns left but the controller reports
 * rebirth finished; it shows the attend-max message as a toast.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class AllianceWarAttendMaxNotify implements Runnable
{
	final AllianceWarJoinListener owner;

	AllianceWarAttendMaxNotify(AllianceWarJoinListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		String formatter = UiUtils.getString2(R.string.alli_war_attend_max);
		com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(formatter, true, 0.5f, false);
	}
}
