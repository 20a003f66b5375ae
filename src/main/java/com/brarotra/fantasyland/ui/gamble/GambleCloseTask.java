package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.events.UICommandEvent;

class GambleCloseTask extends UICommandEvent
{
    final GambleScene gambleLayer;
    GambleCloseTask(GambleScene gambleLayer)
    {
        this.gambleLayer = gambleLayer;
    }

    /**
     * Runs as a UI command and starts a new deal on the scene.
     */
    public void run()
    {
        gambleLayer.onDealCards();
    }
}
