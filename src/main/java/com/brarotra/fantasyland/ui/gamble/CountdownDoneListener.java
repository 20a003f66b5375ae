/*
 * Drag callback that clears the gamble scene's countdown whenever it is fired, ignoring the event
 * it is given.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CountdownDoneListener implements DragCallback
{
    final GambleScene gambleLayer;
    CountdownDoneListener(GambleScene gambleLayer)
    {
        this.gambleLayer = gambleLayer;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        gambleLayer.clearCountdown();
    }
}
