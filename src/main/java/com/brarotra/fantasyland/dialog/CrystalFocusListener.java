/*
 * Recomputes the crystal preview each time the crystal field gains or loses focus, so leaving the
 * field corrects it.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class CrystalFocusListener implements View.OnFocusChangeListener {
    final CityResTransferDialog dialog;

    CrystalFocusListener(CityResTransferDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        dialog.recalcCrystalTransfer();
    }
}
