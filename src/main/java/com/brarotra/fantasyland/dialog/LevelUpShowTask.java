/*
 * Delayed task run after the level-up dialog starts: creates the rotating sprite from the dialog's
 * sprite image and plays the level-up sound.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland.items.RotatingSprite;
import com.brarotra.fantasyland_cn.uc.R;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;

class LevelUpShowTask extends UICommandEvent
{
	final LevelUpDialog2 owner;

	LevelUpShowTask(LevelUpDialog2 owner)
	{
		this.owner = owner;
	}

	@Override
    public void run()
    {
	    // An existing sprite is reused, but the sound plays on every run.
	    if (owner.effect == null)
	    	owner.effect = new RotatingSprite(owner.getSpriteImage());
	    EventManager.instance.enqueue(new SoundEffectEvent(R.raw.levelup));
    }
}
