/*
 * Pushed as a scene action by TutorialPlaybackClickListener; when run it posts a
 * ReturnToArenaRunnable as a HandlerActivity task instead of running it inline.
 */
package com.brarotra.fantasyland.activities.arena;

import com.brarotra.fantasyland.activities.HandlerActivity;

class ShowArenaRunnable implements Runnable
{
	final TutorialPlaybackClickListener playbackListener;
	
	ShowArenaRunnable(TutorialPlaybackClickListener tutorialPlaybackClickListener)
	{
		playbackListener = tutorialPlaybackClickListener;
	}

	@Override
	public void run()
	{
		HandlerActivity.postTask(new ReturnToArenaRunnable(this));
	}
}
