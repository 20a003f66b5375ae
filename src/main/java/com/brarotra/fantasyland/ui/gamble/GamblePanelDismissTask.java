/*
 * Runnable that dismisses the gamble scene's panel; when no panel has been created it does
 * nothing.
 */
package com.brarotra.fantasyland.ui.gamble;

class GamblePanelDismissTask implements Runnable
{
    final GambleScene gambleLayer;
    GamblePanelDismissTask(GambleScene gambleLayer)
    {
        this.gambleLayer = gambleLayer;
    }

    public void run()
    {
        if (gambleLayer.controller != null)
            gambleLayer.controller.dismiss();
    }
}
