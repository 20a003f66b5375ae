/*
 * Shows a fixed text message as a toast when run; HostToggleListener creates one with the host
 * enable or disable string and posts it through HandlerActivity.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.ui.UiUtils;

class HostMessageTask implements Runnable
{
	private final String message;
	final HostToggleListener owner;
	
	HostMessageTask(HostToggleListener owner, String message)
	{
		this.owner = owner;
		this.message = message;
	}
	
	@Override
	public void run()
	{
		UiUtils.showTextToastWithWidth(message, true, 0.01f, false);		
	}
}
