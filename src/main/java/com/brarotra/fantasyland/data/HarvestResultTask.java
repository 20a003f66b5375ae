/*
 * Applies a harvest result when the queued task runs. A research building gets an up-arrow smoke
 * effect and a StarBuilding, and the server JSON is not applied to it. Any other building has the
 * result handed to DataManager through the manager of the HarvestCallback that created the task.
 * The optional follow-up runs last in either case.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.items.buildings.ChimneySmokeEffect;
import com.brarotra.fantasyland.items.buildings.StarBuilding;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class HarvestResultTask extends UICommandEvent
{
    final HarvestCallback harvest;
    private final BuildingItem building;
    private final JSONObject result;
    private final Runnable callback;

    HarvestResultTask(HarvestCallback outer, BuildingItem building, JSONObject result, Runnable callback)
    {
        this.harvest = outer;
        this.building = building;
        this.result = result;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        // The branch is chosen by the building's type, not by the content of the response.
        if (building.getType().isResearchBuilding())
        {
            new ChimneySmokeEffect(building, R.array.altas1_up_arrow3);
            new StarBuilding(building);
        }
        else
        {
            DataManager.applyBuildingResult(harvest.manager, building, result);
        }

        // This runs after either branch, so a caller sees the result applied, or the effect
        // started, before its own code runs.
        if (callback != null)
            callback.run();
    }
}
