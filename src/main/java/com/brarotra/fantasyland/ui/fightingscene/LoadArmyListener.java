/*
 * Release handler for the load-army button. With no saved city layout it calls
 * battleData.startBattle with a null array; otherwise it stores a false "status" value and posts
 * dialog 338.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.war.layout.CityLayoutConfig;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class LoadArmyListener implements DragCallback {
    final BaseFightingScene owner;

    LoadArmyListener(BaseFightingScene owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        // Buttons are re-enabled first, before either branch runs.
        owner.buttonGroup.enableAll();

        if (!CityLayoutConfig.instance.hasLayout()) {
            owner.battleData.startBattle((Integer[]) null);
        } else {
            HandlerActivity.putValue("status", Boolean.valueOf(false));
            HandlerActivity.postDialog(338);
        }
    }
}
