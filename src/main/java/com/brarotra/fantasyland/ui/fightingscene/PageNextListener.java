/*
 * Handles release of the page drag button: slides the visible page out, slides the other in, and
 * re-enables the buttons; the page swap itself waits for the hide callback.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class PageNextListener implements DragCallback {
    final BattleMenu owner;

    PageNextListener(BattleMenu battleMenu) {
        owner = battleMenu;
    }

    @Override
    public void onEvent(UiEvent event) {
        owner.activeGroup.runAction(owner.hideAction);
        owner.activeGroup.startActions();
        owner.toggleGroup();
        owner.buttonLayer.enableAll();
    }

}
