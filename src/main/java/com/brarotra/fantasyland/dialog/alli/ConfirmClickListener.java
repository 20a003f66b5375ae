/*
 * Handles the confirm button by building a preset entry from the current slot counts. It stores
 * that entry when no preset exists yet for this ship type and asks before replacing a preset that
 * differs. Without a conflict it submits and dismisses at once.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.View;

import com.brarotra.fantasyland.data.sea.FleetEntry;
import com.brarotra.fantasyland.dialog.ErrorDialogs;
import com.brarotra.framework.ui.UiUtils;
import com.brarotra.fantasyland_cn.uc.R;

class ConfirmClickListener implements View.OnClickListener {
    final ShipSoldierDialog dialog;

    ConfirmClickListener(ShipSoldierDialog dlg) {
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        boolean conflict = false;
        FleetEntry entry = dialog.buildEntry();
        if (entry != null) {
            FleetEntry stored = ShipSoldierDialog.fleetData.getEntry(dialog.dataType);
            if (stored == null) {
                ShipSoldierDialog.fleetData.addEntry(entry);
                ShipSoldierDialog.saveSeaData();
            } else if (!stored.sameAs(entry)) {
                // The dialog stays open here; closing is left to the runnables passed to the
                // yes/no dialog, one of which submits and dismisses.
                conflict = true;
                Runnable overwrite = new OverwritePresetTask(this, entry);
                Runnable submitAndClose = new SubmitAndCloseTask(this);
                ErrorDialogs.showYesNoDialog(null, UiUtils.getString2(R.string.quick_supply_changed), overwrite,
                        submitAndClose);
            }
        }

        if (!conflict) {
            dialog.submit();
            dialog.dismiss();
        }
    }
}
