/*
 * Release handler for the cancel-attack button: asks the menu to show its cancel confirmation,
 * then re-enables the menu's buttons.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class AttackCancelListener implements DragCallback {
    final AttackMenu owner;

    AttackCancelListener(AttackMenu attackMenu) {
        owner = attackMenu;
    }

    @Override
    public void onEvent(UiEvent event) {
        owner.onCancel();
        owner.buttonGroup.enableAll();
    }

}
