/*
 * Refreshes a building's visible action after a harvest reply. HarvestCallback queues this task
 * after the result handling and the sound, and when it runs it only asks the building to play its
 * default action.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.framework.events.UICommandEvent;

class BuildingRefreshTask extends UICommandEvent
{
    final HarvestCallback harvest;
    private final BuildingItem building;

    BuildingRefreshTask(HarvestCallback outer, BuildingItem buildx)
    {
        this.harvest = outer;
        this.building = buildx;
    }

    @Override
    public void run()
    {
        building.playDefaultAction();
    }
}
