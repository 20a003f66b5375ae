package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Disables the owner while a screenshot is queued.
 */
class ToggleEnableListener implements DragCallback
{
    final CityButtonPanel owner;
    ToggleEnableListener(CityButtonPanel p) { owner = p; }

    @Override
    public void onEvent(UiEvent e)
    {
        owner.enabled2 = false;
        // The near-zero delay moves the capture to a later event pass.
        EventManager.instance.enqueueDelayed(new EnableRunnable(this), 0.001f);
    }
}
