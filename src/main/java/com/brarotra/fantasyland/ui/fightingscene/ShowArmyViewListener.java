/*
 * Release handler for the fort scene's top army-view button: it opens the fort battle's
 * double-enemy view and leaves the button group as it is.
 */
package com.brarotra.fantasyland.ui.fightingscene;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ShowArmyViewListener implements DragCallback {
    final FortFightingScene owner;

    ShowArmyViewListener(FortFightingScene owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event) {
        owner.fort.openDoubleEnemyView();
    }
}
