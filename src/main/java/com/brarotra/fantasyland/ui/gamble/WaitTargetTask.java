/*
 * UI command whose run hands off to onWaitTarget on the gamble scene given at construction.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.events.UICommandEvent;

class WaitTargetTask extends UICommandEvent
{
    final GambleScene gambleLayer;
    WaitTargetTask(GambleScene gambleLayer)
    {
        this.gambleLayer = gambleLayer;
    }


    public void run()
    {
        gambleLayer.onWaitTarget();
    }
}
