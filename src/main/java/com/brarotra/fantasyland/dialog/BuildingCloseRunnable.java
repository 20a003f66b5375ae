/*
 * Confirm action of the gold enlarge-city prompt: it sends a building request with false, then
 * dismisses the EnlargeCityDialog reached through the listener.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.buildings.BuildingActivity;

class BuildingCloseRunnable implements Runnable {

    final BuildingLevelClickListener listener;
    BuildingCloseRunnable(BuildingLevelClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        BuildingActivity.sendBuildingRequest(false);
        listener.dialog.dismiss();
    }
}
