/*
 * Queued UI event for a sub-map win. It rebuilds the logic map from the map id in the
 * notification, then passes the notification's result to the controller as battle data.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.fantasyland.war.alliance.configs.MapConfig;
import com.brarotra.framework.events.UICommandEvent;

class SubMapWinEvent extends UICommandEvent {

    private final ProtoRealtimeBattle$PBSubMapWinNotification notification;
    final AllianceBattleController controller;

    SubMapWinEvent(final AllianceBattleController controller, ProtoRealtimeBattle$PBSubMapWinNotification notification) {
        this.controller = controller;
        this.notification = notification;
    }

    @Override
    public void run() {
        int mapIndex = notification.getMapId();
        // The map is set up before the result is handed over, so onBattleData runs against the
        // newly set-up map.
        controller.logicMap.setup(controller.plan, MapConfig.loadById(mapIndex, false));
        controller.onBattleData(notification.getResult());
    }
}
