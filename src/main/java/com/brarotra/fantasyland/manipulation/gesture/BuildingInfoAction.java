/*
 * Wraps the call that opens the buildings screen as a Runnable, so a tap on a windmill can hand it
 * to that item's remove animation.
 */
package com.brarotra.fantasyland.manipulation.gesture;

import com.brarotra.fantasyland.activities.buildings.BuildingActivity;

class BuildingInfoAction implements Runnable
{
    final TapGesture tapGesture;

    BuildingInfoAction(TapGesture tapGesture)
    {
        this.tapGesture = tapGesture;
    }

    @Override
    public void run()
    {
        BuildingActivity.openBuildings();
    }
}
