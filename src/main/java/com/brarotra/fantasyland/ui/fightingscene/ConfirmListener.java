/*
 * Release handler for the confirm button: it starts the battle through the subclass's startBattle,
 * then re-enables the owner's buttons.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ConfirmListener implements DragCallback {
    final BaseFightingScene owner;

    ConfirmListener(BaseFightingScene owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        owner.startBattle();
        owner.buttonGroup.enableAll();
    }
}
