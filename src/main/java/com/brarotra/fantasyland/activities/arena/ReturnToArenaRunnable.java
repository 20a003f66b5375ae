/*
 * Reopens the training result after a tutorial replay: it stores the tutorial record under "re"
 * and a RestartArenaRunnable under "on_d", the keys ArenaTrainDialog.onStart reads, then posts
 * dialog 406.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.activities.HandlerActivity;

class ReturnToArenaRunnable implements Runnable
{
	final ShowArenaRunnable showArenaRunnable;
	
	ReturnToArenaRunnable(ShowArenaRunnable showArenaRunnable)
	{
		this.showArenaRunnable = showArenaRunnable;
	}

	@Override
	public void run()
	{
		HandlerActivity.putValue("re", showArenaRunnable.playbackListener.tutorialDialog.trainingRecord);
		HandlerActivity.putValue("on_d", new RestartArenaRunnable(this));
		HandlerActivity.postDialog(406);
	}
}
