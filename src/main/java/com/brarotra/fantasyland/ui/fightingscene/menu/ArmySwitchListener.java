/*
 * Release handler for one switch arrow: passes its fixed direction flag to the menu's applyOption,
 * then re-enables every button in the menu's group.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ArmySwitchListener implements DragCallback {
    final ArmySwitchMenu owner;
    private final boolean enabled;

    ArmySwitchListener(ArmySwitchMenu armySwitchMenu, boolean left) {
        owner = armySwitchMenu;
        enabled = left;
    }

    @Override
    public void onEvent(UiEvent event) {
        owner.applyOption(enabled);
        owner.buttonGroup.enableAll();
    }

}
