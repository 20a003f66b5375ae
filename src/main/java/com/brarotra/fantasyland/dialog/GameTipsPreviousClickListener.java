package com.brarotra.fantasyland.dialog;

import android.view.View;

/**
 * Despite its name, it calls turnPage(1) on a PagedDialog.
 */
class GameTipsPreviousClickListener implements View.OnClickListener {

    final PagedDialog dialog;

    GameTipsPreviousClickListener(PagedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.turnPage(1);
    }
}
