/*
 * Server response handler for a medal level-up request; it reaches the owning MedalUpgradeDialog
 * through the request and that request's click listener.
 */
package com.brarotra.fantasyland.hero.medal;

import com.brarotra.fantasyland.events.HeroDataChangeEvent;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class MedalUpgradeCallback extends ResponseHandler {
    final MedalUpgradeRequest upgradeRequest;

    MedalUpgradeCallback(MedalUpgradeRequest upgradeRequest) {
        this.upgradeRequest = upgradeRequest;
    }

    @Override
    public void onResponse(JSONObject rootObject) {
        EventManager.instance.enqueue(new HeroDataChangeEvent());

        // The success callback is optional because populate takes it from HandlerActivity, so it
        // is null-checked; showMedal then redraws the dialog from the newly stored level.
        if (upgradeRequest.upgradeListener.medalDialog.successCallback != null)
            upgradeRequest.upgradeListener.medalDialog.successCallback.run();

        upgradeRequest.upgradeListener.medalDialog.showMedal();
    }
}
