/*
 * Delayed command queued by ScreenshotButtonListener: it captures the game screen, then sets
 * buttonsShown back to true and re-enables all panel buttons, in that order.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.game.ScreenshotHelper;
import com.brarotra.framework.events.UICommandEvent;

class ScreenshotCaptureTask extends UICommandEvent
{
    final ScreenshotButtonListener owner;

    ScreenshotCaptureTask(ScreenshotButtonListener listener) { 
    	owner = listener; 
    }

    @Override
    public void run()
    {
        ScreenshotHelper.captureGameScreen();
        owner.owner.buttonsShown = true;
        owner.owner.buttons.enableAll();
    }
}
