/*
 * Reverses the transfer direction; setSourceCity also updates images and title and clears all
 * amounts.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class SwitchCityListener implements View.OnClickListener {
    final CityResTransferDialog dialog;

    SwitchCityListener(CityResTransferDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.setSourceCity(!dialog.fromMainCity);
    }
}
