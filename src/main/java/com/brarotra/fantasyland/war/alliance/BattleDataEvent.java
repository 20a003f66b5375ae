/*
 * Queued UI event that parses the byte array stored under "re" in its parameter map as alliance
 * battle data and hands the result to the controller.
 */
package com.brarotra.fantasyland.war.alliance;

import com.brarotra.framework.events.UICommandEvent;

import java.util.Map;

class BattleDataEvent extends UICommandEvent {

    private final Map params;
    final AllianceBattleController controller;

    BattleDataEvent(final AllianceBattleController controller, Map params) {
        this.controller = controller;
        this.params = params;
    }
    @Override
    public void run() {
        // The cast sits outside the try, so a non-byte-array value is not caught here.
        byte[] data = (byte[]) params.get("re");
        try {
            ProtoRealtimeBattle$PBAlliBattleData battleData = ProtoRealtimeBattle$PBAlliBattleData.parseFrom(data);
            controller.onBattleData(battleData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
