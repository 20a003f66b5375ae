/*
 * On a UI event, posts a request to start LettersActivity and stops the owner's reportAction. It
 * then clears the static TownPanel.showPromoHint flag, which every TownPanel shares, and
 * re-enables the owner's buttons.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.activities.letters.LettersActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class LettersButtonListener implements DragCallback {

    final TownPanel owner;

    LettersButtonListener(TownPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        HandlerActivity.postStartActivityOfClass(LettersActivity.class);
        owner.reportAction.stop();
        TownPanel.showPromoHint = false;
        owner.buttons.enableAll();
    }

}
