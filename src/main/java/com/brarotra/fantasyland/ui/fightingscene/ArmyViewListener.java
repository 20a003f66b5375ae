/*
 * Release handler for a scene button: it asks the fort battle to open its attack-set view, then
 * re-enables every button in the owner's group.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ArmyViewListener implements DragCallback {
    final FortFightingScene owner;

    ArmyViewListener(FortFightingScene owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        owner.fort.openAttackSetView();
        owner.buttonGroup.enableAll();
    }
}
