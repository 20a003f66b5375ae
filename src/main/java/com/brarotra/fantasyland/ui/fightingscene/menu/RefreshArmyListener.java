/*
 * Army button callback. It asks its PrepareBattleScene to refresh the army button texture, then
 * calls enableAll on that scene's button group.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class RefreshArmyListener implements DragCallback
{
    final PrepareBattleScene owner;

    RefreshArmyListener(PrepareBattleScene owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        owner.updateArmyButton();
        owner.buttonGroup.enableAll();
    }
}
