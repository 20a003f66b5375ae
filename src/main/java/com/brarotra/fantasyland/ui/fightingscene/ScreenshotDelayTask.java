/*
 * Delayed UI command that captures the game screen, then re-enables the scene's buttons and shows
 * the screenshot button again, reaching the scene through its ScreenshotListener2 owner.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.game.ScreenshotHelper;
import com.brarotra.framework.events.UICommandEvent;

class ScreenshotDelayTask extends UICommandEvent {
    final ScreenshotListener2 owner;

    ScreenshotDelayTask(ScreenshotListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        ScreenshotHelper.captureGameScreen();
        owner.owner.buttonGroup.enableAll();
        owner.owner.setButtonVisible(owner.owner.screenshotButton, true);
    }
}
