/*
 * Restart button listener: it posts a Replay event on the shared EventManager instance for other
 * handlers to act on, then refreshes the overlay's button group.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.framework.ui.DragCallback;

class ReplayRestartListener implements DragCallback
{
    final ReplayOverlay owner;

    ReplayRestartListener(ReplayOverlay owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent e)
    {
        EventManager.instance.post(EventType.Replay);
        owner.buttonGroup.refresh();
    }
}
