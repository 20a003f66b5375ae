/*
 * Stop button listener: rather than acting on the replay itself, it posts a Cancel event on the
 * shared EventManager instance, then refreshes the overlay's button group.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ReplayStopListener implements DragCallback
{
    final ReplayOverlay owner;

    ReplayStopListener(ReplayOverlay owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent e)
    {
        EventManager.instance.post(EventType.Cancel);
        owner.buttonGroup.refresh();
    }
}
