/*
 * Cancel button callback for a CancelWarScene. On each event it posts EventType.Cancel through the
 * shared EventManager, then calls enableAll on that scene's button group.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CancelListener implements DragCallback
{
    final CancelWarScene owner;

    CancelListener(CancelWarScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        EventManager.instance.post(EventType.Cancel);
        owner.buttonGroup.enableAll();
    }
}
