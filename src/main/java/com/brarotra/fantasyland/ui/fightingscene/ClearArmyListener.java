/*
 * Release handler for the clear-army button: it asks the battle state to recall dead warriors,
 * then re-enables every button in the owner's group.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ClearArmyListener implements DragCallback {
    final BaseFightingScene owner;

    ClearArmyListener(BaseFightingScene owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        owner.battleData.recallDeadWarriors();
        owner.buttonGroup.enableAll();
    }
}
