/*
 * Confirm handler for the zombie deployment: it sends the stage's layouts to the server as a
 * zombieFight request, and its response handler starts the war.
 */
package com.brarotra.fantasyland.war.battlemode;

import com.brarotra.fantasyland.server.ServerRequest;
import com.brarotra.framework.ui.DragCallback;
import com.brarotra.framework.ui.UiEvent;

class ZombieWarStartClickListener implements DragCallback {

    ZombieWarStartClickListener(ZombieWarFightScene fightingScene) {
        scene = fightingScene;
    }

    @Override
    public void onEvent(UiEvent e) {
        // The layouts are refreshed first, so the JSON array holds the current deployment.
        scene.zombieWar.refreshLayouts();
        ServerRequest request = ServerRequest.zombieFight(scene.zombieWar.battleStage.toJsonArray(), new ZombieWarStartResponseHandler(this));
        request.start();
    }

    final ZombieWarFightScene scene;
}
