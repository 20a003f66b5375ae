/*
 * An event task that captures the game screen and then posts ShowPanelTask to the activity
 * handler, which makes the screenshot button visible again.
 */
package com.brarotra.fantasyland.hero.edit;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.game.ScreenshotHelper;
import com.brarotra.framework.events.UICommandEvent;

class ReloadGameTask extends UICommandEvent
{
    final HideEditListener listener;

    ReloadGameTask(final HideEditListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void run()
    {
        ScreenshotHelper.captureGameScreen();
        HandlerActivity.postTask(new ShowPanelTask(this));
    }
}
