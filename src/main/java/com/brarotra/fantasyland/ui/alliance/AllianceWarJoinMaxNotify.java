/*
 * Posted by the join listener when a non-leader has no reborns left; it shows the join-max message
 * as a toast.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class AllianceWarJoinMaxNotify implements Runnable
{
	final AllianceWarJoinListener owner;

	AllianceWarJoinMaxNotify(AllianceWarJoinListener owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		String formatter = UiUtils.getString2(R.string.alli_war_join_max);
		com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(formatter, true, 0.5f, false);
	}
}
