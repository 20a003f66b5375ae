/*
 * Drag callback that starts NewPlayerPromotionActivity through startActivityOfClass, not the
 * posting variant the other listeners use, and then re-enables all of the owner's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.NewPlayerPromotionActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class NewPlayerPromotionButtonListener implements DragCallback {

    final TownPanel owner;

    NewPlayerPromotionButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        HandlerActivity.startActivityOfClass(NewPlayerPromotionActivity.class);
        owner.buttons.enableAll();
    }
}
