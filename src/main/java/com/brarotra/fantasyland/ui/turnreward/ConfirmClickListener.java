/*
 * Handles release of the turntable's confirm button: it posts a Cancel event and re-enables the
 * button through the owner's protected confirmButton field, which it can reach because it shares
 * this package with TurntableBase.
 */
package com.brarotra.fantasyland.ui.turnreward;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ConfirmClickListener implements DragCallback
{
    final ConfirmTurntable owner;

    ConfirmClickListener(ConfirmTurntable owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        EventManager.instance.post(EventType.Cancel);
        owner.confirmButton.enable();
    }
}
