/*
 * Release handler for the spin button: it calls the panel's trySpin, which may stop at a shortage
 * notice, then enables the confirm button either way.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SpinButtonListener implements DragCallback
{
    final TurntableRewardPanel tt;
    
    SpinButtonListener(TurntableRewardPanel tt)
    {
        super();
        
        this.tt = tt;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        tt.trySpin();
        tt.confirmButton.enable();
    }

}
