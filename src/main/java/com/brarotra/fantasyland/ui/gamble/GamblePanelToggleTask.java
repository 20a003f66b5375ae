/*
 * Runnable that acts on the scene's panel only if one exists. With isOpen true, fixed at
 * construction, it shows the panel; with false it removes the panel's bet view.
 */
package com.brarotra.fantasyland.ui.gamble;

class GamblePanelToggleTask implements Runnable
{
    final GambleScene gambleLayer;
    private final boolean isOpen;

    GamblePanelToggleTask(GambleScene gambleLayer, boolean isOpen)
    {
        this.gambleLayer = gambleLayer;
        this.isOpen = isOpen;
    }

    public void run()
    {
        if (gambleLayer.controller != null)
        {
            if (isOpen)
                gambleLayer.controller.show();
            else
                gambleLayer.controller.removeBetView();
        }
    }
}
