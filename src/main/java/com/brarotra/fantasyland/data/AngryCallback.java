/*
 * Handles the server's reply to an angry action on a building. It does no work on the reply
 * itself: it wraps the building and JSON in an AngryAnimationTask and puts that task on the shared
 * EventManager queue.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class AngryCallback extends ResponseHandler
{
    private final BuildingItem building;
    final DataManager manager;

    AngryCallback(DataManager outer, BuildingItem building)
    {
        this.manager = outer;
        this.building = building;
    }

    @Override
    public void onResponse(JSONObject jsonData)
    {
        // The task is handed `this` so it can reach the DataManager later through the manager
        // field.
        EventManager.instance.enqueue(new AngryAnimationTask(this, building, jsonData));
    }
}
