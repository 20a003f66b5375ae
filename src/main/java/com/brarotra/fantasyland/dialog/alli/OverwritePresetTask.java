package com.brarotra.fantasyland.dialog.alli;

import com.brarotra.fantasyland.data.sea.FleetEntry;

/**
 * The "yes" branch: overwrite the stored preset, then submit and close.
 */
class OverwritePresetTask implements Runnable {
    final ConfirmClickListener owner;
    private final FleetEntry entry;

    OverwritePresetTask(ConfirmClickListener own, FleetEntry en) {
        owner = own;
        entry = en;
    }

    @Override
    public void run() {
        ShipSoldierDialog.fleetData.addEntry(entry);
        // Saved straight after the add, before submit and dismiss, so the stored fleet data
        // already holds the new preset when the dialog submits and closes.
        ShipSoldierDialog.saveSeaData();
        owner.dialog.submit();
        owner.dialog.dismiss();
    }
}
