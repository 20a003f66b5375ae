/*
 * Callback for the restart button: it starts the battle again from the controller's current plan
 * and then re-enables all of the panel's buttons.
 */
package com.brarotra.fantasyland.ui.alliance;

import com.brarotra.fantasyland.scenes.AlliReplayScene;
import com.brarotra.fantasyland.war.alliance.AllianceBattleController;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class RestartButtonListener implements DragCallback
{
    final BattleReplayPanel panel;

    RestartButtonListener(BattleReplayPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onEvent(UiEvent event)
    {
        // A fresh AlliReplayScene is built on each press instead of reusing a previous scene
        // object.
        AllianceBattleController.INSTANCE.startBattle(AllianceBattleController.INSTANCE.getPlan(), new AlliReplayScene());
        panel.buttonGroup.enableAll();
    }
}
