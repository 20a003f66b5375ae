/*
 * Response handler that, once the server answers, removes the building's data from the DataManager
 * and then destroys the building item itself.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.fantasyland.server.ResponseHandler;

import org.json.JSONObject;

class BuildingTask extends ResponseHandler
{
    final DataManager manager;
    private final BuildingItem item;

    BuildingTask(DataManager manager, BuildingItem item)
    {
        this.manager = manager;
        this.item = item;
    }

    @Override
    public void onResponse(JSONObject json)
    {
        manager.removeBuildingData(item.getData());
        item.destroy();
    }
}
