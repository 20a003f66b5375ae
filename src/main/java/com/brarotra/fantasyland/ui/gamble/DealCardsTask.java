/*
 * UI command whose run hands off to onDealCards on the gamble scene given at construction.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.events.UICommandEvent;

class DealCardsTask extends UICommandEvent
{
    final GambleScene gambleLayer;
    DealCardsTask(GambleScene gambleLayer)
    {
        this.gambleLayer = gambleLayer;
    }

    public void run()
    {
        gambleLayer.onDealCards();
    }
}
