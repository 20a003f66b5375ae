/*
 * Second half of the screenshot flow: it captures the game screen while the controls are hidden,
 * then refreshes the buttons and shows the controls again.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.game.ScreenshotHelper;
import com.brarotra.framework.events.UICommandEvent;

class ScreenshotDelayEvent extends UICommandEvent
{
    final ScreenshotListener owner;

    ScreenshotDelayEvent(ScreenshotListener owner)
    {
        this.owner = owner;
    }

    @Override
    public void run()
    {
        ScreenshotHelper.captureGameScreen();
        owner.owner.buttonGroup.refresh();
        owner.owner.setControlsEnabled(true);
    }
}
