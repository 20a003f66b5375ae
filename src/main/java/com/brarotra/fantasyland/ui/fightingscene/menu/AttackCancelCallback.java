/*
 * Response handler that sendAttack uses for both confirmed and cancelled requests; whatever the
 * reply, it posts a global Cancel event.
 */
package com.brarotra.fantasyland.ui.fightingscene.menu;

import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.framework.events.EventType;

import org.json.JSONObject;

class AttackCancelCallback extends ResponseHandler {
    final AttackMenu owner;

    AttackCancelCallback(AttackMenu attackMenu) {
        owner = attackMenu;
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        EventManager.instance.post(EventType.Cancel);
    }

}
