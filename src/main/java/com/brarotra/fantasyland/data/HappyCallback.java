/*
 * Handles the server's reply to a happy action on a building. The JSON is ignored. The building
 * and the caller's follow-up Runnable are forwarded into a HappyAnimationTask on the EventManager
 * queue, so the effect and the follow-up both run from that task.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;

import org.json.JSONObject;

class HappyCallback extends ResponseHandler
{
    private final BuildingItem building;
    private final Runnable callback;
    final DataManager manager;

    HappyCallback(DataManager outer, BuildingItem building, Runnable callback)
    {
        this.manager = outer;
        this.building = building;
        this.callback = callback;
    }

    @Override
    public void onResponse(JSONObject jsonData)
    {
        // The callback is not run here. It runs inside HappyAnimationTask after the effect starts.
        EventManager.instance.enqueue(new HappyAnimationTask(this, building, callback));
    }
}
