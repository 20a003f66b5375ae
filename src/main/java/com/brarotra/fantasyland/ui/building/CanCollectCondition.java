/*
 * Progress check that is complete only while the panel's current building reports canPlace; with
 * no building it is incomplete, and its scale is fixed at 1.
 */
package com.brarotra.fantasyland.ui.building;

import com.brarotra.fantasyland.ui.Progress;

class CanCollectCondition implements Progress
{
    final BuildingActionPanel owner;

    CanCollectCondition(BuildingActionPanel buildingActionPanel)
    {
        owner = buildingActionPanel;
    }

    @Override
    public boolean isComplete()
    {
        return owner.building != null ? owner.building.canPlace() : false;
    }

    @Override
    public float getScale()
    {
        return 1;
    }
}
