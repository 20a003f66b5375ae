/*
 * Screenshot button listener, first half of a two-step flow with ScreenshotDelayEvent, so the
 * captured frame is taken without the overlay controls on it.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ScreenshotListener implements DragCallback
{
    final ReplayOverlay owner;

    ScreenshotListener(ReplayOverlay owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent e)
    {
        // Controls are hidden first; the capture runs in a delayed event.
        owner.setControlsEnabled(false);
        // Queued instead of run directly, so the capture happens in a later event pass than the
        // hide.
        EventManager.instance.enqueueDelayed(new ScreenshotDelayEvent(this), 0.001f);
    }
}
