/*
 * Callback that demolishes its owning lottery building when its event fires.
 */
package com.brarotra.fantasyland.items.buildings;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class LotteryCallback implements DragCallback
{
    final LotteryBuilding owner;
    LotteryCallback(LotteryBuilding owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent uiEvent)
    {
        owner.demolish();
    }
}
