/*
 * Screenshot button handler: it hides the button, then enqueues ScreenshotDelayTask with a delay
 * of 0.001, so the capture runs in a later event rather than in this call.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ScreenshotListener2 implements DragCallback {
    final BaseFightingScene owner;

    ScreenshotListener2(BaseFightingScene owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        owner.setButtonVisible(owner.screenshotButton, false);

        ScreenshotDelayTask delayTask = new ScreenshotDelayTask(this);
        // The task restores the button after capturing, so it must keep a reference back through
        // this listener.
        EventManager.instance.enqueueDelayed(delayTask, 0.001f);
    }
}
