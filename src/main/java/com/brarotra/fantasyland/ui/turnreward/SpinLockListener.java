/*
 * Drag callback that clears the turntable's rewardShown flag and schedules a SpinUnlockEvent after
 * a 0.001 delay; that event captures the screen and sets the flag back to true.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SpinLockListener implements DragCallback
{
    final TurntableBase turntable;

    SpinLockListener(TurntableBase turntable)
    {
        super();

        this.turntable = turntable;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        turntable.rewardShown = false;

        EventManager.instance.enqueueDelayed(new SpinUnlockEvent(this), 0.001f);
    }

}
