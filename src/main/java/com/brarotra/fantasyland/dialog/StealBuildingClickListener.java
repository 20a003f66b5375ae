/*
 * Steals from a friend's building: it looks up the building by the id the dialog was given and, if
 * found, asks the data manager to steal from it. The dialog closes whether or not the building was
 * found.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.game.GameManager;
import com.brarotra.fantasyland.items.buildings.BuildingItem;

class StealBuildingClickListener implements View.OnClickListener {

    final HelpStealDialog dialog;
    private final String buildingId;

    StealBuildingClickListener(HelpStealDialog dialog, String buildingId) {
        this.dialog = dialog;
        this.buildingId = buildingId;
    }

    @Override
    public void onClick(View view) {
        BuildingItem buildingItem = GameManager.instance.findBuilding(buildingId);
        if (buildingItem != null) {
            DataManager.instance.stealBuilding(buildingItem);
        }
        dialog.dismiss();
    }
}
