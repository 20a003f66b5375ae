/*
 * Release handler for the cancel button: it calls the scene's cancelFight, which posts the Cancel
 * event, then re-enables the owner's buttons.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class CancelListener implements DragCallback {
    final BaseFightingScene owner;

    CancelListener(BaseFightingScene owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        owner.cancelFight();
        owner.buttonGroup.enableAll();
    }
}
