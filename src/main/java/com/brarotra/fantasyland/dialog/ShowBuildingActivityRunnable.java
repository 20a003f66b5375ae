/*
 * Sends a building request through BuildingActivity, passing true, when run.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.buildings.BuildingActivity;

class ShowBuildingActivityRunnable implements Runnable
{
    @Override
    public void run()
    {
        BuildingActivity.sendBuildingRequest(true);
    }
}
