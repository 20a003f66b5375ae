/*
 * Moves every building of a CityScene together as one group during an edit drag. beginDrag turns
 * on the scene's edit mode and zeroes the offset. Each drag call adds to one running offset and
 * pushes it to all buildings, and endDrag leaves edit mode. The offset is the total since
 * beginDrag, not a per-call step. captureOffset and refresh work on the same buildings list, which
 * the constructor reads from the scene once.
 */
package com.brarotra.fantasyland.items;

import com.brarotra.fantasyland.items.buildings.BuildingItem;
import com.brarotra.framework.util.ObjectList;

public class BuildingMover
{
    private CityScene owner;
    
    /**
     * Total X offset since beginDrag or since captureOffset.
     */
    private float offsetX;
    
    private float offsetY;
    
    private ObjectList buildings;
    
    public BuildingMover(CityScene citySpace)
    {
        owner = citySpace;
        buildings = citySpace.getBuildings();
    }
    
    public void beginDrag()
    {
        owner.setEditMode(true);
        offsetX = offsetY = 0.0f;
    }
    
    public void drag(float dx, float dy)
    {
        // Offsets accumulate: drag(1, 0) then drag(2, 0) sends moveBy an X of 3, not 2.
        offsetX += dx;
        offsetY += dy;
        
        // If any one building cannot take the offset, the whole move is invalid, and every
        // building gets the same flag.
        boolean isAllValid = true;
        final int size = buildings.size();
        for (int i = 0; i < size; ++i)
        {
            final BuildingItem building = (BuildingItem)buildings.get(i);
            if (!building.containsOffset(offsetX, offsetY))
            {
                isAllValid = false;
                break;
            }
        }
        
        for (int i = 0; i < size; ++i)
            ((BuildingItem)buildings.get(i)).moveBy(offsetX, offsetY, isAllValid);
    }

    public void endDrag()
    {
        owner.setEditMode(false);
        offsetX = offsetY = 0.0f;
    }
    
    public void captureOffset()
    {
        // Needs at least one building in the scene.
        final BuildingItem building = owner.getBuilding(0);
        offsetX = building.getX() - building.getOffset().x;
        offsetY = building.getZ() - building.getOffset().z;
    }
    
    public void refresh()
    {
        final int size = buildings.size();
        for (int i = 0; i < size; ++i)
        {
            final BuildingItem building = (BuildingItem)buildings.get(i);
            building.savePending();
            building.applyPending();
        }
    }
}
