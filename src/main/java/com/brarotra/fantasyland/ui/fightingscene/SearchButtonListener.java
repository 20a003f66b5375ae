/*
 * Release callback for a SearchHeroPanel: posts the hero place task through HandlerActivity and
 * re-enables every button in the group that onEvent disabled.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;
import com.brarotra.framework.ui.buttons.ButtonGroup;

class SearchButtonListener implements DragCallback {
    private final ButtonGroup eventButtons;
    final SearchHeroPanel owner;

    SearchButtonListener(SearchHeroPanel ownerpanel, ButtonGroup buttongroup) {
        this.owner = ownerpanel;
        this.eventButtons = buttongroup;
    }

    @Override
    public void onEvent(UiEvent uievent) {
        HandlerActivity.postTask(new OpenHeroPlaceTask(this));
        eventButtons.enableAll();
    }
}
