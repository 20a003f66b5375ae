/*
 * Captures a building's key and top-left grid cell, either from saved BuildingState or from a live
 * BuildingItem's bounds, and serialises the three values to JSON.
 */
package com.brarotra.fantasyland.data;

import com.brarotra.fantasyland.items.buildings.BuildingItem;

import org.json.JSONException;
import org.json.JSONObject;

public class GridPosition
{
    public String key;
    public int leftGrid;
    public int topGrid;

    public GridPosition(BuildingState buildingState)
    {
        key = buildingState.key;
        leftGrid = buildingState.leftGrid;
        topGrid = buildingState.topGrid;
    }

    public GridPosition(BuildingItem building)
    {
        key = building.getBuildingId();
        leftGrid = building.getBounds().left;
        topGrid = building.getBounds().top;
    }

    public JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("key", key);
        json.put("leftGrid", leftGrid);
        json.put("topGrid", topGrid);
        return json;
    }

    /**
     * Compares only the grid cell, not the key, so any building whose bounds start at the same
     * cell matches.
     */
    public boolean matches(BuildingItem building)
    {
        return leftGrid == building.getBounds().left && topGrid == building.getBounds().top;
    }
}
