/*
 * Shows a half-width toast built from the retreat string, formatted with the name from side info
 * for the side chosen by the negated isSideInverted flag.
 */
package com.brarotra.fantasyland.war.layout2;

import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.UiUtils;

class RetreatNotice implements Runnable
{
	final ReplayWarScene replayScene;

	RetreatNotice(ReplayWarScene replayScene)
	{
		this.replayScene = replayScene;
	}

	@Override
	public void run()
	{
		String hint = UiUtils.formatResource(R.string.retreat, replayScene.replayData.getSideInfo(!replayScene.replayData.isSideInverted()).name);
		com.brarotra.fantasyland.ui.UiUtils.showTextToastWithWidth(hint, false, 0.5f, true);
	}
}
