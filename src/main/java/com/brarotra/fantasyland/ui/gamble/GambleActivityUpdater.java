package com.brarotra.fantasyland.ui.gamble;

class GambleActivityUpdater implements Runnable
{
    final GambleScene gambleLayer;
    GambleActivityUpdater(GambleScene gambleLayer)
    {
        this.gambleLayer = gambleLayer;
    }

    /**
     * Dismisses the panel if one was created; does nothing before creation.
     */
    public void run()
    {
        if (gambleLayer.controller != null)
            gambleLayer.controller.dismiss();
    }
}
