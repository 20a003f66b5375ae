package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

/**
 * Restarts deployment with no preset layout and closes the button group.
 */
class ZombieWarRetryClickListener implements DragCallback {

    ZombieWarRetryClickListener(ZombieWarFightScene fightingScene) {
        scene = fightingScene;
    }

    @Override
    public void onEvent(UiEvent e) {
        scene.buttonGroup.hide();
        // The round ends as the base scene's load-army listener ends it, so confirm takes a tap.
        scene.buttonGroup.enableAll();
        // The cast picks the Integer[] overload for the null argument.
        scene.zombieWar.armyManager.startBattle((Integer[]) null);
    }

    final ZombieWarFightScene scene;
}
