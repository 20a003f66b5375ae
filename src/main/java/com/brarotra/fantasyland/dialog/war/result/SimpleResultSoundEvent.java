/*
 * UI command that queues the win or lose sound effect. Which sound plays is fixed when the command
 * is built, not when it runs.
 */
package com.brarotra.fantasyland.dialog.war.result;

import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;

class SimpleResultSoundEvent extends UICommandEvent
{
	final SimpleWarDialog dialog;
	private final boolean won;

	SimpleResultSoundEvent(SimpleWarDialog dlg, boolean won_)
	{
		dialog = dlg;
		won = won_;
	}

	@Override
	public void run()
	{
		EventManager.instance.enqueue(new SoundEffectEvent(won ? R.raw.win : R.raw.lose));
	}
}
