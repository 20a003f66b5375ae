/*
 * Release handler that has the battle state auto-deploy the army, then re-enables the owner's
 * button group; BaseFightingScene attaches it to the mirror button.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ArrangeArmyListener implements DragCallback {
    final BaseFightingScene owner;

    ArrangeArmyListener(BaseFightingScene owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        owner.battleData.autoDeploy();
        owner.buttonGroup.enableAll();
    }
}
