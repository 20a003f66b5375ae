/*
 * Screenshot button handler: it clears the panel's buttonsShown flag and schedules a
 * ScreenshotCaptureTask 0.001 s later, which captures the screen and then restores the flag.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ScreenshotButtonListener implements DragCallback
{
    final CityButtonPanel owner;
    ScreenshotButtonListener(CityButtonPanel p) { owner = p; }

    @Override
    public void onEvent(UiEvent e)
    {
        owner.buttonsShown = false;
        EventManager.instance.enqueueDelayed(new ScreenshotCaptureTask(this), 0.001f);
    }
}
