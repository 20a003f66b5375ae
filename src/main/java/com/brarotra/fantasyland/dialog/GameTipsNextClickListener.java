/*
 * Next button: steps the tip dialog forward by one, wrapping from the last tip to the first.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class GameTipsNextClickListener implements View.OnClickListener {

    final GameTipsDialog dialog;

    GameTipsNextClickListener(GameTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.advanceTip(1);
    }
}
