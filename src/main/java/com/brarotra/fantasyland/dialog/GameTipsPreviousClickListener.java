package com.brarotra.fantasyland.dialog;

import android.view.View;

/**
 * Despite its name, it calls showSegment(1) on an ArmyDetailDialog.
 */
class GameTipsPreviousClickListener implements View.OnClickListener {

    final ArmyDetailDialog dialog;

    GameTipsPreviousClickListener(ArmyDetailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.showSegment(1);
    }
}
