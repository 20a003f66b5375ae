/*
 * Each click on this listener asks its ArmyDetailDialog to show segment 1, the second segment when
 * counting from 0.
 */
package com.brarotra.fantasyland.dialog;

import android.view.View;

/**
 * Switches the army detail dialog to option 1.
 */
class SelectSecondOptionListener implements View.OnClickListener {

    final ArmyDetailDialog dialog;

    SelectSecondOptionListener(ArmyDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.showSegment(1);
    }
}
