/*
 * Recomputes the gold preview each time the gold field gains or loses focus, so leaving it
 * corrects it.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class GoldFocusListener implements View.OnFocusChangeListener {

    final CityResTransferDialog dialog;

    GoldFocusListener(CityResTransferDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        dialog.recalcGoldTransfer();
    }
}
