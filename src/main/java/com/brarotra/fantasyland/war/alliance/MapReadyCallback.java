/*
 * Map-load callback that ignores the reply and queues one UI event. In that event it shows the
 * wait dialog, opens the controller's client, sets up the logic map with the controller's plan and
 * the loaded config, and reloads the current scene, in that order.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.framework.scene.SceneManager;

import org.json.JSONObject;

class MapReadyCallback implements MapCallback {

    final AllianceBattleController controller;

    MapReadyCallback(final AllianceBattleController controller) {
        this.controller = controller;
    }

    @Override
    public void onMapLoaded(final MapConfig mapConfig, JSONObject reply) {
        EventManager.instance.enqueue(new UICommandEvent() {
            @Override
            public void run() {
                controller.showWaitDialog();
                controller.client.open();
                controller.logicMap.setup(controller.plan, mapConfig);
                SceneManager.instance.reloadScene();
            }
        });
    }
}
