/*
 * Handles cancelling the ship soldier dialog: when a callback is set, it receives null for both
 * the main and the side city arrays.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final ShipSoldierDialog dialog;

    CancelListener(ShipSoldierDialog dlg) {
        dialog = dlg;
    }

    @Override
    public void onCancel(DialogInterface di) {
        if (dialog.callback != null)
            dialog.callback.applyValues(null, null);
    }
}
