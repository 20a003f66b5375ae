package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Opens the level guide and closes the button group.
 */
class GuideClickListener implements DragCallback {

    GuideClickListener(AdventureGuideScene scene) {
        this.scene = scene;
    }

    @Override
    public void onEvent(UiEvent e) {
        // The dialog is opened through a posted task, not from inside the UI callback.
        HandlerActivity.postTask(new GuideOpenTask(this));
        scene.buttonGroup.hide();
        // The round ends as the other fight buttons' listeners end it, so the group takes taps once the guide closes.
        scene.buttonGroup.enableAll();
    }

    final AdventureGuideScene scene;
}
