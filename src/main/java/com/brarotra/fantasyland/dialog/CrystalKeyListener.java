/*
 * Recomputes the crystal preview when back or enter is pressed in the crystal field.
 */
package com.brarotra.fantasyland.dialog;

import android.view.KeyEvent;
import android.view.View;

class CrystalKeyListener implements View.OnKeyListener {
    final CityResTransferDialog dialog;

    CrystalKeyListener(CityResTransferDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                case KeyEvent.KEYCODE_ENTER:
                    dialog.recalcCrystalTransfer();
                    break;
            }
        }

        // Returning false leaves the key unconsumed, so back and enter keep their normal effect
        // after the recalculation.
        return false;
    }
}
