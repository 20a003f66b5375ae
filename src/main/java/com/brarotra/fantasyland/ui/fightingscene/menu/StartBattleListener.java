package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Start-battle button handler; it releases every held button after starting.
 */
class StartBattleListener implements DragCallback
{
    final PrepareBattleScene owner;

    StartBattleListener(PrepareBattleScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        owner.openWarView();
        // Buttons are released even when openWarView returned early with no army.
        owner.buttonGroup.enableAll();
    }
}
