/*
 * Opens a confirm prompt showing the dialog's mojo cost for enlarging the city; accepting runs
 * EnlargeCityRunnable, and the null cancel action means declining does nothing more.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

import com.brarotra.fantasyland_cn.uc.R;

class EnlargeCityClickListener implements View.OnClickListener {

    final EnlargeCityDialog dialog;

    EnlargeCityClickListener(EnlargeCityDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ErrorDialogs.showConfirmWithResIds(0, 0, 0, dialog.mojoCost,
                R.string.dialog_confirm_enlarge_city, new EnlargeCityRunnable(this), null);
    }
}
