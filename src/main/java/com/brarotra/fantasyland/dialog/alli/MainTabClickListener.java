/*
 * Switches the dialog's soldier list to the main city tab when its toggle is clicked.
 */
package com.brarotra.fantasyland.dialog.alli;

import android.view.View;

class MainTabClickListener implements View.OnClickListener {
    final ShipSoldierDialog dialog;

    MainTabClickListener(ShipSoldierDialog dlg) {
        dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        dialog.showTab(true);
    }
}
