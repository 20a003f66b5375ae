/*
 * Listener for the minimap button. It posts a MiniMap event through EventManager, then re-enables
 * all of the owner's buttons.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class MiniMapClickListener implements DragCallback
{
    final AllianceWarButtons owner;

    MiniMapClickListener(AllianceWarButtons owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        EventManager.instance.post(EventType.MiniMap);
        owner.buttons.enableAll();
    }
}
