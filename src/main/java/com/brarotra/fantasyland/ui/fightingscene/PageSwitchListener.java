package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class PageSwitchListener implements DragCallback {
    final BattleMenu owner;

    PageSwitchListener(BattleMenu battleMenu) {
        owner = battleMenu;
    }

    // Runs when the hide animation of the current page has finished
    @Override
    public void onEvent(UiEvent event) {
        owner.switchGroup();
        owner.buttonLayer.enableAll();
    }
}
