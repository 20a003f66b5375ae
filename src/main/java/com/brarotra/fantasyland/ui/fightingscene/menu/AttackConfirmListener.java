/*
 * Release handler for the confirm-attack button: runs the menu's confirm logic, which may ask
 * first, then re-enables the buttons.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class AttackConfirmListener implements DragCallback {
    final AttackMenu owner;

    AttackConfirmListener(AttackMenu attackMenu) {
        owner = attackMenu;
    }

    @Override
    public void onEvent(UiEvent event) {
        owner.onConfirm();
        owner.buttonGroup.enableAll();
    }

}
