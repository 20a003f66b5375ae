/*
 * Routes the server's reply to a harvest. If the reply carries a "har_a" object, it is stored for
 * the UI and dialog 373 is posted. Otherwise a HarvestResultTask is queued to apply the result. In
 * both cases a harvest sound and a BuildingRefreshTask are then queued in that order.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.activities.HandlerActivity;
import com.brarotra.fantasyland.events.SoundEffectEvent;
import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.server.ResponseHandler;
import com.brarotra.framework.events.EventManager;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class HarvestCallback extends ResponseHandler
{
    private final BuildingItem building;
    private final Runnable callback;
    final DataManager manager;

    HarvestCallback(DataManager outer, BuildingItem building, Runnable callback)
    {
        this.manager = outer;
        this.building = building;
        this.callback = callback;
    }

    private void processResponse(JSONObject harvestArray)
    {
        // The stored value is put under the same key the server used, for the dialog to pick up.
        HandlerActivity.putValue("har_a", harvestArray);
        HandlerActivity.postDialog(373);
    }

    private void postHarvestTask(JSONObject jsonData)
    {
        EventManager.instance.enqueue(new HarvestResultTask(this, building, jsonData, callback));
    }

    @Override
    public void onResponse(JSONObject jsonData)
    {
        // Only the branch without "har_a" creates HarvestResultTask, so the caller's Runnable runs
        // only there. In the dialog branch it is never called.
        if (jsonData.has("har_a"))
            processResponse(jsonData.optJSONObject("har_a"));
        else
            postHarvestTask(jsonData);

        // These are queued after the result task, so on a plain harvest the data is applied before
        // the sound and the building refresh are processed.
        EventManager.instance.enqueue(new SoundEffectEvent(R.raw.harvest));
        EventManager.instance.enqueue(new BuildingRefreshTask(this, building));
    }
}
