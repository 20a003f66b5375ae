package com.brarotra.fantasyland.items.buildings;

import com.brarotra.fantasyland.dialog.SpeedupDialogHelper;

/**
 * Opens the speed-up confirmation for the building's remaining time, with CancelDialogAction for
 * cancel and BuildingRefreshTask as the other action.
 */
class ShowConfirmDialog implements Runnable {
    final BuildingItem building;

    ShowConfirmDialog(BuildingItem parent) {
        building = parent;
    }

    @Override
    public void run() {
        SpeedupDialogHelper.confirmSpeedup(new CancelDialogAction(this), new BuildingRefreshTask(this), building.buildingData.getTimeLeft());
    }
}
