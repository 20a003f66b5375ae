/*
 * Turns a server response into an angry reaction on a building. The task is queued by
 * AngryCallback and carries the building and the response JSON. When it runs, it applies the
 * result to game data through the owning DataManager and then starts the angry smoke effect on the
 * building.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.items.buildings.ChimneySmokeEffect;
import com.brarotra.framework.events.UICommandEvent;
import com.brarotra.fantasyland_cn.uc.R;

import org.json.JSONObject;

class AngryAnimationTask extends UICommandEvent
{
    final AngryCallback angry;
    private final BuildingItem building;
    private final JSONObject result;

    AngryAnimationTask(AngryCallback outer, BuildingItem building, JSONObject result)
    {
        this.angry = outer;
        this.building = building;
        this.result = result;
    }

    @Override
    public void run()
    {
        // The manager is reached through the callback that queued this task, because
        // applyBuildingResult is static and needs it passed in. The effect object is created and
        // not kept here.
        DataManager.applyBuildingResult(angry.manager, building, result);
        new ChimneySmokeEffect(building, R.array.altas1_angry);
    }
}
