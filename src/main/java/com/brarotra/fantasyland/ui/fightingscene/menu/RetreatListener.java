/*
 * Release handler for the retreat button: treats the menu's battle info as a DefenceEditState,
 * updates its camera position, then re-enables the menu's buttons.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.fantasyland.war.deployment.DefenceEditState;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class RetreatListener implements DragCallback {
    final RetreatMenu owner;

    RetreatListener(RetreatMenu retreatMenu) {
        owner = retreatMenu;
    }

    @Override
    public void onEvent(UiEvent event) {
        ((DefenceEditState) owner.battleInfo).updateCameraPosition();
        owner.buttonGroup.enableAll();
    }
}
