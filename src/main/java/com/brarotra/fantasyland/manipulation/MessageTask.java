/*
 * Runnable that shows its message through UiUtils.showTextToast when run, so callers can post the
 * toast as a task.
 */
package com.brarotra.fantasyland.manipulation;

import com.brarotra.fantasyland.ui.UiUtils;

class MessageTask implements Runnable
{
	final ManipulationState state;
	private final String message;
	
	MessageTask(ManipulationState state, String message)
	{
		this.state = state;
		this.message = message;
	}
	
	@Override
	public void run()
	{
		UiUtils.showTextToast(message, false);
	}
}
