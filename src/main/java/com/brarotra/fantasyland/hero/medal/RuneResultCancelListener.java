/*
 * Click handler that cancels its RuneResultDialog, so the dialog's cancel listener also runs if
 * one is set.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

class RuneResultCancelListener implements View.OnClickListener {
    final RuneResultDialog dialog;

    RuneResultCancelListener(RuneResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
