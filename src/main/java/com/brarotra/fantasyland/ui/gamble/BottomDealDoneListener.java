/*
 * Drag callback that, when its event fires, tells the gamble scene's bottom card group to update
 * its stack counts.
 */
package com.brarotra.fantasyland.ui.gamble;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class BottomDealDoneListener implements DragCallback
{
    final GambleScene gambleLayer;
    BottomDealDoneListener(GambleScene gambleLayer)
    {
        this.gambleLayer = gambleLayer;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        gambleLayer.bottomCardGroup.updateStackCounts();
    }
}
