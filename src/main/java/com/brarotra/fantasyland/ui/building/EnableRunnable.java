package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.game.ScreenshotHelper;
import com.brarotra.framework.events.UICommandEvent;

/**
 * Takes the screenshot, then enables the owner again and lays out its buttons.
 */
class EnableRunnable extends UICommandEvent
{
    final ToggleEnableListener owner;

    EnableRunnable(ToggleEnableListener listener) { 
    	owner = listener; 
    }

    @Override
    public void run()
    {
        ScreenshotHelper.captureGameScreen();
        owner.owner.enabled2 = true;
        owner.owner.buttons.enableAll();
    }
}
