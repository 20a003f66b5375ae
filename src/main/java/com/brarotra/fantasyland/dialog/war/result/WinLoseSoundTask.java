/*
 * Queues the win or lose sound effect when run, chosen by the won flag fixed when the task was
 * built for a TiantiResultDialog.
 */
package com.brarotra.fantasyland.dialog.war.result;

import com.brarotra.fantasyland_cn.uc.R;

import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;

class WinLoseSoundTask extends UICommandEvent {
	final TiantiResultDialog owner;
	private final boolean won;

	WinLoseSoundTask(TiantiResultDialog owner, boolean won)
	{
		super();
		this.owner = owner;
		this.won = won;
	}

	@Override
	public void run()
	{
		EventManager.instance.enqueue(new SoundEffectEvent(won ? R.raw.win : R.raw.lose));
	}
}
