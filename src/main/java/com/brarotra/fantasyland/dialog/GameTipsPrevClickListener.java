/*
 * Previous button: steps the tip dialog back by one, wrapping from the first tip to the last.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

class GameTipsPrevClickListener implements View.OnClickListener {

    final GameTipsDialog dialog;

    GameTipsPrevClickListener(GameTipsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.advanceTip(-1);
    }
}
