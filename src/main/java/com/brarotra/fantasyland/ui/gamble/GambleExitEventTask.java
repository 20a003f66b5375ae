package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.fantasyland.data.gamble.OnResultListener;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

class GambleExitEventTask implements Runnable, OnResultListener
{
    final GambleScene gambleLayer;
    GambleExitEventTask(GambleScene gambleLayer)
    {
        this.gambleLayer = gambleLayer;
    }

    /**
     * Posts the exit event to the shared event manager; the scene reference goes unused here.
     */
    public void run()
    {
        EventManager.instance.post(EventType.GambleExit);
    }

    /**
     * The gamble manager reports the end of the session through this; it posts the same exit.
     */
    public void onResult(boolean success, int chips)
    {
        run();
    }
}
