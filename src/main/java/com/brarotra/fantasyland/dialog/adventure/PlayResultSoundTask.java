/*
 * UI command that, when run, queues the win or lose sound effect according to the outcome flag it
 * was built with.
 */
package com.brarotra.fantasyland.dialog.adventure;

import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;

class PlayResultSoundTask extends UICommandEvent
{
	final AdventureRewardDialog dialog;
	/**
	 * Fixed at construction, so the sound matches the result passed in.
	 */
	private final boolean won;

	PlayResultSoundTask(AdventureRewardDialog dialog, boolean won)
	{
		this.dialog = dialog;
		this.won = won;
	}

	@Override
	public void run()
	{
		EventManager.instance.enqueue(new SoundEffectEvent(won ? R.raw.win : R.raw.lose));
	}
}
