/*
 * Handles the gc button of the slave dialog. It sends slave action 0 for the jail building the
 * dialog finds from its stored key, then closes the dialog whether or not that building exists.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland.data.DataManager;
import com.brarotra.fantasyland.items.buildings.BuildingItem;

class SlaveGcClickListener implements View.OnClickListener {
    final SlaveProduceDialog dialog;

    SlaveGcClickListener(SlaveProduceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        BuildingItem jailBuilding = dialog.getJailBuilding();
        if (jailBuilding != null) {
            DataManager.instance.sendSlaveAction(jailBuilding.getBuildingId(), 0, null);
        }

        dialog.dismiss();
    }
}
