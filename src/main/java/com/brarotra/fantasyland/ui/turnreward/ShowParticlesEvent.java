/*
 * UI command that, unless the turntable has been released, installs a freshly reset
 * TurntableParticles system as the turntable's overlay and queues the levelup sound effect.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.fantasyland_cn.uc.R;

class ShowParticlesEvent extends UICommandEvent
{
    final TurntableBase turntable;

    ShowParticlesEvent(TurntableBase turntable)
    {
        super();

        this.turntable = turntable;
    }

    @Override
    public void run()
    {
        // Checked when the command runs, not when it was queued, because the turntable can be
        // released between those two moments.
        if (!turntable.isReleased())
        {
            turntable.overlay = new TurntableParticles();
            turntable.overlay.reset();
            EventManager.instance.enqueue(new SoundEffectEvent(R.raw.levelup));
        }
    }

}
