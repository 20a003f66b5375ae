/*
 * Release handler for the fort button: when the fort battle can start a war, the button switches
 * to the frame the battle supplies; the group is re-enabled either way.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class FortButtonListener implements DragCallback {
    final FortFightingScene owner;

    FortButtonListener(FortFightingScene owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        if (owner.fort.canStartWar())
            owner.fortButton.setFrame(owner.fort.getButtonsResId());
        owner.buttonGroup.enableAll();
    }
}
