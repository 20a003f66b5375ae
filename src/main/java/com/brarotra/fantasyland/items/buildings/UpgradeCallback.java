package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.GlobalType;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.framework.events.EventManager;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

/**
 * Handles the server response to an upgrade and always queues the upgrade sound.
 */
class UpgradeCallback extends ResponseHandler {
    final LoadBuildingRunnable owner;

    UpgradeCallback(LoadBuildingRunnable parent) {
        owner = parent;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The building is looked up again by key; if none is found, or it is a cage, the touch
        // action is skipped but the sound still plays.
        BuildingItem buildingItem = GameManager.instance.findBuilding(owner.building.buildingData.getKey());
        if (buildingItem != null && !buildingItem.getType().equals(GlobalType.cage))
            buildingItem.onTouchAction();
        EventManager.instance.enqueue(new SoundEffectEvent(R.raw.upgrade));
    }
}
