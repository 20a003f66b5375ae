/*
 * Release handler for the turntable panel's close button: it posts a Cancel event through the
 * shared EventManager, then calls enable on that same panel's close button.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CancelButtonListener implements DragCallback
{
    final TurntableRewardPanel tt;

    CancelButtonListener(TurntableRewardPanel tt)
    {
        super();
        
        this.tt = tt;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        EventManager.instance.post(EventType.Cancel);
        tt.closeButton.enable();
    }

}
