/*
 * Click handler that dismisses its RuneResultDialog; unlike cancel, dismiss does not trigger the
 * dialog's cancel listener.
 */
package com.brarotra.fantasyland.hero.medal;

import android.view.View;

class RuneResultCloseListener implements View.OnClickListener {
    final RuneResultDialog dialog;

    RuneResultCloseListener(RuneResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
