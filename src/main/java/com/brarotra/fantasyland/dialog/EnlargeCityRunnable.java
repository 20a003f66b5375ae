/*
 * Accept action of the mojo enlarge-city prompt: requests building info for the size value from
 * the player's life records, then dismisses the EnlargeCityDialog.
 */
package com.brarotra.fantasyland.dialog;

import com.brarotra.fantasyland.activities.buildings.BuildingActivity;
import com.brarotra.fantasyland.data.DataManager;

class EnlargeCityRunnable implements Runnable {

    final EnlargeCityClickListener listener;
    EnlargeCityRunnable(EnlargeCityClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        BuildingActivity.requestBuildingInfo(DataManager.instance.getLifeRecords().getSizeMj());
        listener.dialog.dismiss();
    }
}
