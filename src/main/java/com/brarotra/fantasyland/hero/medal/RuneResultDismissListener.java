/*
 * Cancel listener that RuneResultDialog sets for upgrade results; when the dialog is cancelled, it
 * sends runeCUpgrade for the old rune's type with false.
 */
package com.brarotra.fantasyland.hero.medal;

import android.content.DialogInterface;

import com.brarotra.fantasyland.server.ServerRequest;

class RuneResultDismissListener implements DialogInterface.OnCancelListener {
    final RuneResultDialog dialog;

    RuneResultDismissListener(RuneResultDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ServerRequest.runeCUpgrade(this.dialog.oldRune.getType(), false, new RuneResultDismissCallback(this)).start();
    }
}
