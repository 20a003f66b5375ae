/*
 * Reacts to the host toggle by reading whether it is enabled and passing that to the fighting UI
 * as its autoplay flag. It then posts a HostMessageTask carrying the matching enable or disable
 * string.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.framework.ui.UiUtils;

class HostToggleListener implements DragCallback
{
	final FightingUI fightingUI;
	
	HostToggleListener(FightingUI fightingUI)
	{
		this.fightingUI = fightingUI;
	}
	
	@Override
	public void onEvent(UiEvent event)
	{
		boolean hostOn = fightingUI.hostToggle.isEnabled();
		fightingUI.setAutoPlay(hostOn);
		String message = hostOn ? UiUtils.getString2(R.string.host_enable) : UiUtils.getString2(R.string.host_disable);
		HandlerActivity.postTask(new HostMessageTask(this, message));
		// The state was already read above, so re-enabling the toggle here does not change what
		// was applied or announced.
		fightingUI.hostToggle.enable();		
	}
}
