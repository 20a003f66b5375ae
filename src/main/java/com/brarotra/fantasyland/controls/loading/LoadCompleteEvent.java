/*
 * Event queued at the end of loading. When run, it posts a runnable to the activity, and that
 * runnable enters the game.
 */
package com.brarotra.fantasyland.controls.loading;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.events.UICommandEvent;

class LoadCompleteEvent extends UICommandEvent
{
	final LoadingTask task;
	
	LoadCompleteEvent(LoadingTask task)
	{
		this.task = task;
	}
	
	@Override
	public void run()
	{
		HandlerActivity.postTask(new StartGameRunnable(this));
	}
}
