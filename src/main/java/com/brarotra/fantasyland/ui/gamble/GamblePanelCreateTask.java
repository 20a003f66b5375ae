/*
 * Runnable that creates the scene's GamblePanel on the currently active activity. The null check
 * means later runs keep the first panel rather than replacing it.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.gamble.GamblePanel;

class GamblePanelCreateTask implements Runnable
{
    final GambleScene gambleLayer;
    GamblePanelCreateTask(GambleScene gambleLayer)
    {
        this.gambleLayer = gambleLayer;
    }

    public void run()
    {
        if (gambleLayer.controller == null)
            gambleLayer.controller = new GamblePanel(HandlerActivity.getActiveActivity());
    }
}
