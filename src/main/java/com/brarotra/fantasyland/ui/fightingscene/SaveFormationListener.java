/*
 * Release handler for the save-formation button: it sends the item manager's unit counts from
 * getUnitCounts(true) to the city layout config, then re-enables the owner's buttons.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class SaveFormationListener implements DragCallback {
    final BaseFightingScene owner;

    SaveFormationListener(BaseFightingScene owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        CityLayoutConfig.instance.sendLayout(owner.warManager.getItemManager().getUnitCounts(true));
        owner.buttonGroup.enableAll();
    }
}
