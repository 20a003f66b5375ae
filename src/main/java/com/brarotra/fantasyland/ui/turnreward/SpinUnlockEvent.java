/*
 * Delayed command queued by SpinLockListener: it captures the game screen, enables the turntable's
 * screenshot button, and only then sets rewardShown back to true, closing the window the listener
 * opened.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.fantasyland.game.ScreenshotHelper;
import com.brarotra.framework.events.UICommandEvent;

class SpinUnlockEvent extends UICommandEvent
{
    final SpinLockListener listener;

    SpinUnlockEvent(SpinLockListener listener)
    {
        super();

        this.listener = listener;
    }

    @Override
    public void run()
    {
        ScreenshotHelper.captureGameScreen();

        listener.turntable.screenshotButton.enable();

        listener.turntable.rewardShown = true;
    }

}
